/*
 * Registers a new account on one screen in either of two modes, phone or account, with the
 * phoneRegister field deciding which input block is shown. Each mode checks its own fields, builds
 * a RegisterRequestBean and ends in submitRegister. That method posts to user/reg and, on success,
 * saves the login through AppLoginControl, posts a UserEvent on EventBus and closes the activity
 * that asked. The static phoneRegister, submitRegister and showAgreement are also used by
 * PhoneRegisterActivityV1 with that activity as the host.
 */
package com.quasanex.app.huov7.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.AppTools;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.LoginResultBean;
import com.quasanex.app.huov7.model.RegisterRequestBean;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov7.util.AuthCodeSender;
import com.quasanex.app.huov8.event.UserEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Registration by phone (phone, password and SMS code) or by account (account, password and its
 * confirmation), switched by tv_switch_register. A new account is logged in at once.
 */
public class RegisterActivity extends ImmerseActivity {
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_phonePassword)
    EditText etPhonePassword;
    @BindView(R.id.et_authCode)
    EditText etAuthCode;
    @BindView(R.id.tv_getAuthCode)
    TextView tvGetAuthCode;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirmPwd)
    EditText etConfirmPwd;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_switch_register)
    TextView tvSwitchRegister;
    @BindView(R.id.ll_phone_register)
    LinearLayout llPhoneRegister;
    @BindView(R.id.ll_account_register)
    LinearLayout llAccountRegister;
    @BindView(R.id.tv_register_title)
    TextView tvRegisterTitle;
    /**
     * True shows the phone form and false the account form; it starts on phone and flips on each
     * tap of tv_switch_register.
     */
    private boolean phoneRegister = true;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        tvTitleName.setText("注册");
        tvTitleRight.setText("登录");
        // Applies the starting mode, so only one of the two forms is visible from the start.
        showMode();
    }

    /**
     * Keeps both blocks, the heading and the switch link in line with phoneRegister. The link
     * names the mode a tap would switch to; in phone mode, for example, it reads 使用账号注册.
     */
    private void showMode() {
        llPhoneRegister.setVisibility(phoneRegister ? View.VISIBLE : View.GONE);
        llAccountRegister.setVisibility(phoneRegister ? View.GONE : View.VISIBLE);
        tvRegisterTitle.setText(phoneRegister ? "手机注册" : "账号注册");
        tvSwitchRegister.setText(phoneRegister ? "使用账号注册" : "使用手机注册");
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_titleRight, R.id.tv_getAuthCode, R.id.btn_register, R.id.tv_agreement, R.id.tv_switch_register})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_titleLeft:
            case R.id.tv_titleRight:
                // Registration is opened from the login screen, which is below this one.
                finish();
                break;
            case R.id.tv_switch_register:
                phoneRegister = !phoneRegister;
                showMode();
                break;
            case R.id.tv_getAuthCode:
                // Reads only the phone field, whichever mode is shown.
                String mobile = etPhone.getText().toString().trim();
                AuthCodeSender.sendSms(mContext, tvGetAuthCode, mobile);
                break;
            case R.id.btn_register:
                // The current mode decides which fields are read; the contents of the hidden form
                // are ignored.
                if (phoneRegister) {
                    phoneRegister();
                } else {
                    accountRegister();
                }
                break;
            case R.id.tv_agreement:
                showAgreement(mContext);
                break;
        }
    }

    private void phoneRegister() {
        // This screen has no invitation field, so the introducer is null.
        phoneRegister(this, etPhone.getText().toString().trim(), etPhonePassword.getText().toString().trim(),
                etAuthCode.getText().toString().trim(), null);
    }

    /** Checks a phone registration and sends it; {@code introducer} is the invite code, or null. */
    static void phoneRegister(Activity activity, String mobile, String password, String code, String introducer) {
        // The checks run in order and stop at the first failure, each showing one toast: phone
        // format, then a password of at least 6 characters, then a non-empty SMS code. For
        // example, a valid phone with the password "abc12" stops at 密码至少6位, and nothing is sent.
        if (!AppTools.isMobile(mobile)) {
            T.s(activity, "请输入正确的手机号");
        } else if (password.length() < 6) {
            T.s(activity, "密码至少6位");
        } else if (TextUtils.isEmpty(code)) {
            T.s(activity, "请输入验证码");
        } else {
            RegisterRequestBean registerRequestBean = new RegisterRequestBean();
            registerRequestBean.setMobile(mobile);
            registerRequestBean.setSmscode(code);
            registerRequestBean.setPassword(password);
            registerRequestBean.setIntroducer(introducer);
            // The mobile number doubles as the name saved for the automatic login.
            submitRegister(activity, registerRequestBean, mobile, password);
        }
    }

    private void accountRegister() {
        String account = etAccount.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // Account checks, in order: a non-empty name, a password of at least 6 characters, and a
        // confirmation equal to it after both are trimmed. The first failure shows its toast and
        // stops.
        if (TextUtils.isEmpty(account)) {
            T.s(mContext, "请输入账号");
        } else if (password.length() < 6) {
            T.s(mContext, "密码至少6位");
        } else if (!password.equals(etConfirmPwd.getText().toString().trim())) {
            T.s(mContext, "两次输入的密码不一致");
        } else {
            RegisterRequestBean registerRequestBean = new RegisterRequestBean();
            registerRequestBean.setUsername(account);
            registerRequestBean.setPassword(password);
            // Here the account name, not a phone number, is saved as the login name.
            submitRegister(this, registerRequestBean, account, password);
        }
    }

    /**
     * Sends user/reg; the new account is kept as the login (with the name and password for the
     * automatic login), a UserEvent tells the screens, and the registration screen closes.
     */
    static void submitRegister(final Activity activity, RegisterRequestBean registerRequestBean, final String userName, final String password) {
        // The callback gets the auth key from this same HttpParamsBuild, pairing it with this
        // request.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(registerRequestBean));
        HttpCallbackDecode<LoginResultBean> callback = new HttpCallbackDecode<LoginResultBean>(activity, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(LoginResultBean data) {
                // A success with no body does nothing: no login is saved, no event is posted and
                // the screen stays open.
                if (data != null) {
                    // The login is saved before the UserEvent is posted, so a subscriber that
                    // reads the login when the event comes finds it already stored.
                    AppLoginControl.saveLogin(data.getUser_token(), data.getMem_id(), userName, password);
                    T.s(activity, "注册成功");
                    EventBus.getDefault().post(new UserEvent());
                    // Only the activity passed in is finished, whichever of the two registration
                    // screens that is.
                    activity.finish();
                }
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        // Unlike the gift list request, this one shows a loading message, which cannot be
        // cancelled, while the registration is sent.
        callback.setShowLoading(true);
        callback.setLoadMsg("正在注册...");
        RxVolley.post(AppApi.getUrl("user/reg"), httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * Static, so both registration screens show the same dialog; the OK button has no listener and
     * just closes it.
     */
    static void showAgreement(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.agreement_title)
                .setMessage(R.string.agreement_text)
                .setPositiveButton("知道了", null)
                .show();
    }
}
