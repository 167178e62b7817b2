/*
 * Logs a user in with an account and password. The screen registers with EventBus in onCreate and
 * unregisters in onDestroy, so any UserEvent posted while it is open reaches userEvent.
 * submitLogin checks both fields and posts a LoginRequestBean to user/login. A single-account
 * answer is saved through AppLoginControl and announced with a UserEvent. An answer with several
 * accounts saves the password and opens the account-choice dialog, whose own login is expected to
 * end in the same event. userEvent finishes the screen only when AppLoginControl reports a login.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.LoginRequestBean;
import com.quasanex.app.huov7.model.LoginResultBean;
import com.quasanex.app.huov7.ui.dialog.SelectAccountLoginDialog;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov8.event.UserEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Log in with an account (or its phone) and password through user/login. The login is kept by
 * AppLoginControl and announced with a UserEvent, which also closes this screen; when several
 * accounts answer, the user picks one in SelectAccountLoginDialog. Links lead to registration and
 * to the forgotten-password steps.
 */
public class LoginActivity extends ImmerseActivity {
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_password)
    EditText etPassword;
    /**
     * A single dialog made with the activity and reused for every answer that has several
     * accounts.
     */
    private SelectAccountLoginDialog selectAccountLoginDialog = new SelectAccountLoginDialog();

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Registered before any request can be sent, so the UserEvent this screen posts on success
        // also closes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the activity is destroyed, so later events no longer reach this
        // screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.iv_titleLeft, R.id.btn_login, R.id.tv_register, R.id.tv_forget_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.btn_login:
                submitLogin();
                break;
            case R.id.tv_register:
                openRegister();
                break;
            case R.id.tv_forget_pwd:
                ForgetPwdInputAccountActivity.start(mContext);
                break;
        }
    }

    /** The registration screen that goes with this login screen. */
    protected void openRegister() {
        RegisterActivity.start(mContext);
    }

    /** Any login, here or in the account-choice dialog, closes this screen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEvent(UserEvent event) {
        // The event alone is not treated as a login: the screen stays open unless a login is
        // actually stored.
        if (AppLoginControl.isLogin()) {
            finish();
        }
    }

    private void submitLogin() {
        // Both fields are trimmed, so a password of only spaces counts as empty and is rejected.
        final String account = etAccount.getText().toString().trim();
        final String password = etPassword.getText().toString().trim();
        // The account is checked before the password; with both empty only the account prompt
        // appears.
        if (TextUtils.isEmpty(account)) {
            T.s(mContext, "请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            T.s(mContext, "请输入密码");
            return;
        }
        LoginRequestBean loginRequestBean = new LoginRequestBean();
        loginRequestBean.setUsername(account);
        loginRequestBean.setPassword(password);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(loginRequestBean));
        HttpCallbackDecode<LoginResultBean> callback = new HttpCallbackDecode<LoginResultBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(LoginResultBean data) {
                // A null answer ends the login silently from this callback.
                if (data == null) {
                    return;
                }
                // Only more than one entry opens the dialog: a list of 2 does, while 1 entry or no
                // list takes the direct login below.
                if (data.getUserlist() != null && data.getUserlist().size() > 1) {
                    // The dialog keeps the chosen account with the password stored here.
                    AppLoginControl.savePassword(password);
                    selectAccountLoginDialog.showAccountLoginDialog(mContext, data.getUserlist());
                } else {
                    // The account is saved as typed, which may be the phone, together with the
                    // token and member id from the answer.
                    AppLoginControl.saveLogin(data.getUser_token(), data.getMem_id(), account, password);
                    T.s(mContext, "登录成功");
                    // Posted after saveLogin, so userEvent finds isLogin true and closes this
                    // screen.
                    EventBus.getDefault().post(new UserEvent());
                }
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        callback.setLoadMsg("正在登录...");
        RxVolley.post(AppApi.getUrl("user/login"), httpParamsBuild.getHttpParams(), callback);
    }
}
