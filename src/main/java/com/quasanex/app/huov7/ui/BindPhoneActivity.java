/*
 * Binds a phone the same way the e-mail screen binds an address. The code button passes the raw
 * field text to AuthCodeSender.sendSms without checking it here. The bind button checks the number
 * with AppTools.isMobile and the code for emptiness, then posts an SmsRequestBean holding both to
 * user/phone/bind. On success the server's message is shown and the screen finishes; a failed
 * check only toasts and sends nothing.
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
import com.quasanex.app.huov7.model.SmsRequestBean;
import com.quasanex.app.huov7.util.AuthCodeSender;

/**
 * Binds a phone to the logged-in account: the phone, its SMS code, then user/phone/bind.
 */
public class BindPhoneActivity extends ImmerseActivity {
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
    @BindView(R.id.btn_bind)
    Button btnBind;
    @BindView(R.id.activity_bind_phone)
    LinearLayout activityBindPhone;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindPhoneActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        tvTitleName.setText("绑定手机");
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_titleRight, R.id.tv_getAuthCode, R.id.btn_bind})
    public void onClick(View view) {
        // Read on every tap, so the number the code was sent to and the number bound are each
        // whatever the field held at that moment, and they may differ.
        String mobile = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_getAuthCode:
                // No format check happens here before the number goes to sendSms, unlike the bind
                // step.
                AuthCodeSender.sendSms(mContext, tvGetAuthCode, mobile);
                break;
            case R.id.btn_bind:
                bind(mobile);
                break;
        }
    }

    private void bind(String mobile) {
        String code = etAuthCode.getText().toString().trim();
        // The number is checked first and the code second, so a bad number is reported even when
        // the code is also missing.
        if (!AppTools.isMobile(mobile)) {
            T.s(mContext, "请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            T.s(mContext, "请输入验证码");
            return;
        }
        SmsRequestBean smsRequestBean = new SmsRequestBean();
        smsRequestBean.setMobile(mobile);
        smsRequestBean.setSmscode(code);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(smsRequestBean));
        HttpCallbackDecode<String> callback = new HttpCallbackDecode<String>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(String data) {
                T.s(mContext, data);
                finish();
            }
        };
        callback.setShowTs(true);
        // The dialog cannot be cancelled, so the screen cannot be left through it while the bind
        // request runs.
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getUrl("user/phone/bind"), httpParamsBuild.getHttpParams(), callback);
    }
}
