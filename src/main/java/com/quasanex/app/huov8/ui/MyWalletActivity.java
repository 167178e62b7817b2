/*
 * Shows the wallet balance and sends the user to the top-up and record screens. Each time the
 * screen resumes, it posts a request to the user/detail endpoint and writes the returned ptbcnt
 * value into tvPtb. A failure with code 1002 opens the login screen and closes this one instead.
 * Clicks on the back icon, the charge button and the two record rows all arrive in one handler
 * that switches on the view id. Analytics resume and pause calls are paired in onResume and
 * onPause.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.UserChargeRecordActivity;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.umeng.analytics.MobclickAgent;

public class MyWalletActivity extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    @BindView(R.id.tv_ptb)
    TextView tvPtb;
    @BindView(R.id.tv_charge)
    TextView tvCharge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        // Must run after setContentView so the annotated fields can find their views, because
        // setupUI uses tvTitleName right after.
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {

        tvTitleName.setText("我的钱包");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Runs on every resume, so the balance is fetched again when the user comes back from the
        // top-up or record screens.
        getUserInfoData();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyWalletActivity.class));
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_charge, R.id.ll_charge_record, R.id.ll_spend_record})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.iv_titleLeft:
                finish();
                break;

            case R.id.tv_charge:
                MobclickAgent.onEvent(this, "click04");
                // Opens the top-up page at the user/ptb/add URL; the balance shown here changes
                // only on the next onResume.
                ChargeActivityForWap.start(mContext, AppApi.getUrl("user/ptb/add"), "钛币充值", null);
                break;

            case R.id.ll_charge_record:
                // The record screen gets 0 for the charge-record row and 1 for the spend-record
                // row.
                UserChargeRecordActivity.start(mContext, 0);
                break;

            case R.id.ll_spend_record:
                UserChargeRecordActivity.start(mContext, 1);
                break;

            default:
                break;
        }

    }

    public void getUserInfoData() {
        BaseRequestBean requestBean = new BaseRequestBean();
        // The request body is the JSON of an empty base request, and the builder's auth key is
        // passed to the callback along with it.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpNoLoginCallbackDecode<UserInfoResultBean> httpCallbackDecode = new HttpNoLoginCallbackDecode<UserInfoResultBean>(this, httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(UserInfoResultBean userInfoResultBean) {
                if (userInfoResultBean != null) {
                    updateUserInfoData(userInfoResultBean);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // Only code 1002 reaches updateUserInfoData(null), which opens login and finishes;
                // any other failure leaves the screen as it is.
                if ("1002".equals(code)) {
                    updateUserInfoData(null);
                }
            }
        };

        httpCallbackDecode.setShowTs(true);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/detail"), httpParamsBuild.getHttpParams(), httpCallbackDecode);
    }

    private void updateUserInfoData(UserInfoResultBean userInfoResultBean) {
        if (userInfoResultBean != null) {
            // Concatenating with an empty string turns the count into text before it is displayed.
            tvPtb.setText("" + userInfoResultBean.getPtbcnt());
        } else {
            LoginActivityV1.start(this);
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
