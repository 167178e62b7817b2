/*
 * Shows a styled confirmation dialog built from a layout and reports which of its two buttons was
 * tapped to a Listener the caller supplies. Each button first dismisses the dialog, then calls
 * back.
 */
package com.quasanex.app.huov8.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.quasanex.app.huov7.R;
import com.liang530.utils.BaseAppUtil;

/**
 * The notice shown before buying a game account; the purchase goes on only through its confirm
 * button.
 */
public class BuyHintDialogUtil {

    private Dialog dialog;

    public void show(Context context, final Listener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_buy_hint, null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);

        view.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Dismissal comes before the callback, so a listener that opens another screen or
                // dialog does so after this one has closed.
                listener.cancel();
            }
        });
        view.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.ok();
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The width is the screen width less 70 dp as dip2px converts it. For example, a 1080 px
        // screen at density 3 gives 1080 − 210 = 870 px. The height follows the content.
        p.width = BaseAppUtil.getDeviceWidth(context) - BaseAppUtil.dip2px(context, 70);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    /**
     * Dismissing with back or an outside tap calls neither method, because the dialog is given no
     * cancel listener.
     */
    public interface Listener {
        void ok();

        void cancel();
    }
}
