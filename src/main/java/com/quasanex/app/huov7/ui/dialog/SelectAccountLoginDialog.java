/*
 * Lists each returned account as its username with the nickname in full-width brackets. Picking a
 * row saves that account as the current login and posts a UserEvent, and the cancel button only
 * closes the list.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.quasanex.app.huov7.model.LoginResultBean;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov8.event.UserEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The choice of account when a login answers with several: the chosen one is kept as the login,
 * with the stored password, and a UserEvent tells the screens.
 */
public class SelectAccountLoginDialog {

    public void showAccountLoginDialog(Context context, final List<LoginResultBean.UserlistBean> userlist) {
        String[] names = new String[userlist.size()];
        for (int i = 0; i < names.length; i++) {
            // For username a and nickname b the row reads a（b）. Rows keep the list's order, so
            // which indexes userlist directly.
            names[i] = userlist.get(i).getUsername() + "（" + userlist.get(i).getNickname() + "）";
        }
        new AlertDialog.Builder(context)
                .setTitle("请选择登录账号")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LoginResultBean.UserlistBean user = userlist.get(which);
                        // The token, member id and name come from the chosen account, while the
                        // password is the one already stored.
                        AppLoginControl.saveLogin(user.getUser_token(), user.getMem_id(), user.getUsername(), AppLoginControl.getPassword());
                        EventBus.getDefault().post(new UserEvent());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
