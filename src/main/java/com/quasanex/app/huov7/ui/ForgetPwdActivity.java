/*
 * Resets a password with an SMS code. start passes the bound phone under EXTRA_MOBILE, but
 * onCreate uses it only as a hint, so the user still types the number. Each click reads the phone
 * field first; the code button hands it to AuthCodeSender, and submit validates all the fields
 * before posting an UpdatePwdRequestBean to user/passwd/update. On success a logged-in user's
 * stored password is replaced, the server's message is shown and the screen closes.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.quasanex.app.huov7.model.UpdatePwdRequestBean;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov7.util.AuthCodeSender;

/**
 * A new password for the account bound to a phone: the phone's SMS code, the new password and its
 * confirmation, sent to user/passwd/update. Reached after the forgotten-password account step and
 * from the account screens' change-password rows.
 */
public class ForgetPwdActivity extends ImmerseActivity {
    /**
     * The one key used by both start and onCreate for the phone extra.
     */
    private static final String EXTRA_MOBILE = "mobile";
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_authCode)
    EditText etAuthCode;
    @BindView(R.id.tv_getAuthCode)
    TextView tvGetAuthCode;
    @BindView(R.id.ll_phone_register)
    LinearLayout llPhoneRegister;
    @BindView(R.id.et_phonePassword)
    EditText etPhonePassword;
    @BindView(R.id.et_confirmPwd)
    EditText etConfirmPwd;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /** {@code mobile}: the bound phone (possibly masked) shown as the phone field's hint, or empty. */
    public static void start(Context context, String mobile) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        intent.putExtra(EXTRA_MOBILE, mobile);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        tvTitleName.setText("重置密码");
        String mobile = getIntent().getStringExtra(EXTRA_MOBILE);
        // A null or empty extra leaves the layout's own hint in place; otherwise the given number,
        // as received, is appended to the prompt.
        if (!TextUtils.isEmpty(mobile)) {
            etPhone.setHint("请输入绑定的手机号 " + mobile);
        }
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_titleRight, R.id.tv_getAuthCode, R.id.btn_submit})
    public void onClick(View v) {
        // Read once before the switch, so the code request and submit use the same trimmed number;
        // the back branch ignores it.
        String mobile = etPhone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_getAuthCode:
                // The number goes out as typed and trimmed; submit's format check is not run on
                // this path.
                AuthCodeSender.sendSms(mContext, tvGetAuthCode, mobile);
                break;
            case R.id.btn_submit:
                submit(mobile);
                break;
        }
    }

    private void submit(String mobile) {
        String code = etAuthCode.getText().toString().trim();
        // Final because the success callback below reads it to update the stored password.
        final String password = etPhonePassword.getText().toString().trim();
        // Checks run in order and the first failure stops the submit: a valid phone with an empty
        // code and password "123" reports only the missing code.
        if (!AppTools.isMobile(mobile)) {
            T.s(mContext, "请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            T.s(mContext, "请输入验证码");
            return;
        }
        // Length is measured after trimming: "12345" is rejected and "123456" passes.
        if (password.length() < 6) {
            T.s(mContext, "密码至少6位");
            return;
        }
        // The confirmation is trimmed too, so " abc123 " matches "abc123".
        if (!password.equals(etConfirmPwd.getText().toString().trim())) {
            T.s(mContext, "两次输入的密码不一致");
            return;
        }
        UpdatePwdRequestBean updatePwdRequestBean = new UpdatePwdRequestBean();
        updatePwdRequestBean.setMobile(mobile);
        updatePwdRequestBean.setSmscode(code);
        updatePwdRequestBean.setPassword(password);
        // The bean is serialized to JSON and wrapped in an HttpParamsBuild; the callback then
        // takes its auth key from that same build.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(updatePwdRequestBean));
        HttpCallbackDecode<String> callback = new HttpCallbackDecode<String>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(String data) {
                // A logged-in user changed the password: the automatic login needs the new one.
                if (AppLoginControl.isLogin()) {
                    AppLoginControl.savePassword(password);
                }
                T.s(mContext, data);
                finish();
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getUrl("user/passwd/update"), httpParamsBuild.getHttpParams(), callback);
    }
}
