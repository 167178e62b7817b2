package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.quasanex.app.huov7.R;

/**
 * Asks before a download on a mobile network: "OK" goes on to the listener's ok (the page that
 * allows it), "cancel" to its cancel; either closes the dialog.
 */
public class Open4gDownHintDialog {

    public void showDialog(Context context, final ConfirmDialogListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_open4g_down_hint, null);
        final Dialog dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        view.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.ok();
            }
        });
        view.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.cancel();
            }
        });
        dialog.show();
    }

    public interface ConfirmDialogListener {
        void ok();

        void cancel();
    }
}
