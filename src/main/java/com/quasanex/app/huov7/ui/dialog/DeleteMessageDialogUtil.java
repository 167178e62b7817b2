/*
 * Shows a confirm dialog whose text carries the message title, and reports the user's choice to a
 * listener. The one field keeps the current dialog so a new call, or either button, can close it;
 * each button closes the dialog first and then calls the listener.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.R;

/**
 * Asks whether to delete a message, naming its title; each instance holds at most one dialog.
 */
public class DeleteMessageDialogUtil {

    private Dialog dialog;

    public void showDeleteMessageDialog(Context context, String title, final ConfirmDialogListener listener) {
        // Closes a dialog left from an earlier call before the field is overwritten, so two of
        // them are never open from one instance.
        dismiss();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_delete_message, null);
        // The new dialog replaces the old one in the field, so later dismiss calls reach only this
        // one.
        dialog = new Dialog(context);
        dialog.setContentView(view);
        ((TextView) view.findViewById(R.id.tv_content)).setText(context.getString(R.string.delete_message_hint, title));
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.cancel();
            }
        });
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.ok();
            }
        });
        dialog.show();
    }

    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface ConfirmDialogListener {
        void ok();

        void cancel();
    }
}
