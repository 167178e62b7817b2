/*
 * Finds the phone bound to an account before a password reset. submit hides any earlier error,
 * sends a LoginRequestBean that carries only the username to user/passwd/find, and waits for a
 * UserInfoResultBean. A non-null answer moves on to ForgetPwdActivity with the answer's mobile and
 * closes this step. A failure keeps the base class's handling, then shows the server's message in
 * the error row. The back view is handled by the no-argument onViewClicked, because the switch has
 * no case for it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.quasanex.app.huov7.model.UserInfoResultBean;

/**
 * First step of a forgotten password: the account is checked with user/passwd/find, whose answer
 * is the account's phone (masked) for the next step, ForgetPwdActivity. When it cannot go on (no
 * such account, no phone bound) the server's message shows as a hint; tapping it leads to the
 * service contacts on the about page.
 */
public class ForgetPwdInputAccountActivity extends ImmerseActivity {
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
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.huo_sdk_et_account)
    EditText huoSdkEtAccount;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_error_hint)
    TextView tvErrorHint;
    @BindView(R.id.ll_error_hint)
    LinearLayout llErrorHint;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ForgetPwdInputAccountActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd_input_account);
        ButterKnife.bind(this);
        tvTitleName.setText("找回密码");
        // The error row stays hidden until a request fails.
        llErrorHint.setVisibility(View.GONE);
    }

    /** The title's back view; it also reaches onViewClicked(View), which has nothing to do for it. */
    @OnClick(R.id.tv_titleLeft)
    public void onViewClicked() {
        finish();
    }

    @OnClick({R.id.tv_titleLeft, R.id.btn_submit, R.id.tv_error_hint})
    public void onViewClicked(View view) {
        // tv_titleLeft reaches this switch but matches no case; the no-argument overload finishes
        // the screen.
        switch (view.getId()) {
            case R.id.btn_submit:
                submit();
                break;
            case R.id.tv_error_hint:
                AboutUsActivity.start(mContext);
                break;
        }
    }

    private void submit() {
        String account = huoSdkEtAccount.getText().toString().trim();
        // An empty account stops here without sending a request and without changing the error
        // row.
        if (TextUtils.isEmpty(account)) {
            T.s(mContext, "请输入账号");
            return;
        }
        // Hidden before each new request, so the message from an earlier failure is not left
        // showing during the retry.
        llErrorHint.setVisibility(View.GONE);
        LoginRequestBean loginRequestBean = new LoginRequestBean();
        // Only the username is set; the password field of the bean stays unset for this lookup.
        loginRequestBean.setUsername(account);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(loginRequestBean));
        HttpCallbackDecode<UserInfoResultBean> callback = new HttpCallbackDecode<UserInfoResultBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                // A null answer does nothing: the screen stays open and the error row stays
                // hidden.
                if (data != null) {
                    // The returned mobile becomes the hint on the next screen; a null or empty
                    // value leaves that screen's default hint.
                    ForgetPwdActivity.start(mContext, data.getMobile());
                    // Finished so that going back from the reset screen skips this account step.
                    finish();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // The base failure handling runs first; the row then shows the same message, which
                // can be tapped to reach the about page.
                super.onFailure(code, msg);
                llErrorHint.setVisibility(View.VISIBLE);
                tvErrorHint.setText(msg);
            }
        };
        // False here, unlike the other requests in these screens; the failure message is shown in
        // the error row instead.
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getUrl("user/passwd/find"), httpParamsBuild.getHttpParams(), callback);
    }
}
