/*
 * Collects the phone registration fields and hands the checks and the request to
 * RegisterActivity.phoneRegister, with the trimmed invitation code as the introducer. The SMS
 * button passes the same trimmed phone number to AuthCodeSender, and the agreement link reuses
 * RegisterActivity.showAgreement. Validation, the request body and the handling of a successful
 * registration are therefore shared with the older registration screen.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.util.AuthCodeSender;

/**
 * The newer registration: phone, password (shown or hidden), an optional invitation code and the
 * SMS code. A new account is logged in at once.
 */
public class PhoneRegisterActivityV1 extends ImmerseActivity {
    @BindView(R.id.tv_titleLeft)
    TextView tvTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    @BindView(R.id.huo_sdk_iv_user)
    ImageView huoSdkIvUser;
    @BindView(R.id.huo_sdk_et_account)
    EditText huoSdkEtAccount;
    @BindView(R.id.huo_sdk_iv_pwd)
    ImageView huoSdkIvPwd;
    @BindView(R.id.huo_sdk_img_show_pwd)
    ImageView huoSdkImgShowPwd;
    @BindView(R.id.huo_sdk_et_pwd)
    EditText huoSdkEtPwd;
    @BindView(R.id.huo_sdk_iv_code)
    ImageView huoSdkIvCode;
    @BindView(R.id.huo_sdk_et_invitation_code)
    EditText huoSdkEtInvitationCode;
    @BindView(R.id.huo_sdk_btn_code)
    Button huoSdkBtnCode;
    @BindView(R.id.huo_sdk_et_code)
    EditText huoSdkEtCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    /**
     * Whether the password field currently shows plain text; it starts false and flips on each tap
     * of the eye icon.
     */
    private boolean showPwd;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PhoneRegisterActivityV1.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_register_v1);
        ButterKnife.bind(this);
        tvTitleName.setText("手机注册");
    }

    @OnClick({R.id.tv_titleLeft, R.id.tv_title_right, R.id.huo_sdk_img_show_pwd, R.id.huo_sdk_btn_code, R.id.btn_submit, R.id.tv_agreement})
    public void onViewClicked(View view) {
        // The phone number is read on every click, including clicks that don't use it, so the SMS
        // and submit branches both see the same trimmed value.
        String mobile = huoSdkEtAccount.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_titleLeft:
            case R.id.tv_title_right:
                // Registration is opened from the login screen, which is below this one.
                finish();
                break;
            case R.id.huo_sdk_img_show_pwd:
                // Swaps between plain and masked display. Changing the transformation method moves
                // the cursor, so the selection is put back at the end of the text.
                showPwd = !showPwd;
                huoSdkEtPwd.setTransformationMethod(showPwd ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                huoSdkEtPwd.setSelection(huoSdkEtPwd.length());
                break;
            case R.id.huo_sdk_btn_code:
                AuthCodeSender.sendSms(mContext, huoSdkBtnCode, mobile);
                break;
            case R.id.btn_submit:
                submit(mobile);
                break;
            case R.id.tv_agreement:
                RegisterActivity.showAgreement(mContext);
                break;
        }
    }

    /**
     * The invitation code is trimmed and passed even when blank, so an empty string rather than
     * null reaches setIntroducer, whereas the older RegisterActivity form passes null. The
     * password is trimmed too, so spaces at its ends don't count toward the six-character minimum.
     */
    private void submit(String mobile) {
        RegisterActivity.phoneRegister(this, mobile, huoSdkEtPwd.getText().toString().trim(),
                huoSdkEtCode.getText().toString().trim(), huoSdkEtInvitationCode.getText().toString().trim());
    }
}
