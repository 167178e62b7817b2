/*
 * Offers three rows that only navigate: phone binding, e-mail binding and the password screen. It
 * loads no account data, unlike AccountManageActivity. Each tap starts the other screen and leaves
 * this one in place; only the back icon finishes it.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;

/**
 * Account security: rows to bind a phone, bind an e-mail address and change the password.
 */
public class AccountSaveActivity extends ImmerseActivity {
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_mail)
    LinearLayout llMail;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountSaveActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_save);
        ButterKnife.bind(this);
        tvTitleName.setText("账号安全");
    }

    @OnClick({R.id.iv_titleLeft, R.id.ll_phone, R.id.ll_mail, R.id.ll_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.ll_phone:
                BindPhoneActivity.start(mContext);
                break;
            case R.id.ll_mail:
                BindEmailActivity.start(mContext);
                break;
            case R.id.ll_password:
                // An empty string is passed as the mobile because this screen has loaded none;
                // AccountManageActivity passes the one it fetched.
                ForgetPwdActivity.start(mContext, "");
                break;
        }
    }
}
