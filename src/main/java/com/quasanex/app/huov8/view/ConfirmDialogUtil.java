/*
 * Shows a confirmation dialog with a message, a cancel text and an OK text, and keeps the last
 * dialog so dismiss can close it. OK calls the listener's ok and then closes the dialog, while
 * cancel and touches outside only close it.
 */
package com.quasanex.app.huov8.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.liang530.utils.BaseAppUtil;

public class ConfirmDialogUtil {

    private Dialog dialog;

    public void showDialog(final Context context, String text, final Listener listener){
        // Closes any dialog this instance showed before, so an instance keeps at most one open.
        dismiss();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);

        TextView tvCancel = view.findViewById(R.id.dialog_cancel);
        TextView tvOk = view.findViewById(R.id.dialog_ok);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(text);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.ok();
                    dismiss();
                }
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();  // 获取对话框当前的参数值
        // Width is the device width less 70dp converted to pixels; for example, a 1080px screen
        // where 70dp comes to 210px gives 870px.
        params.width =  BaseAppUtil.getDeviceWidth(context) - BaseAppUtil.dip2px(context, 70);    // 宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;    // 高度
        dialogWindow.setAttributes(params);     // 设置生效
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    /**
     * Does nothing before the first showDialog call, since dialog is still null then.
     */
    public void dismiss(){
        if(dialog != null){
            dialog.dismiss();
        }
    }

    public interface Listener{
        void ok();
        void cancel();
    }


}
