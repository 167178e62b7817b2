package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;
import com.quasanex.app.huov7.ui.ScoreShopActivityYY;
import com.quasanex.app.huov8.event.UserEvent;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shows the user's score and coin balance, and reloads both whenever a UserEvent is posted.
 */
public class MyScoreActivity extends ImmerseActivity {

    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_youtai)
    TextView tvYoutai;
    @BindView(R.id.tv_score)
    TextView tvScore;
    private double myintegral;      //我的积分
    private int gold_convert_rate;  //金币转换率

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_score);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; a UserEvent triggers updateUserInfo.
        EventBus.getDefault().register(this);
        tvTitleName.setText("我的账户");
        updateUserInfo();
    }

    private void updateUserInfo() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(
                GsonUtil.getGson().toJson(baseRequestBean));

        HttpNoLoginCallbackDecode<UserInfoResultBean> callback = new
                HttpNoLoginCallbackDecode<UserInfoResultBean>(mActivity, httpParamsBuild.getAuthkey()) {
                    @Override
                    public void onDataSuccess(UserInfoResultBean data) {
                        // With no payload the views keep their previous text.
                        if (data != null) {
                            setUserInfo(data);
                            // Going through String.valueOf and BigDecimal prints the double
                            // without exponent notation: 1.0E7 shows as "10000000", and 12.5 stays
                            // "12.5".
                            tvScore.setText(new BigDecimal(String.valueOf(data.getMyintegral())).toPlainString());
                            // Appending "" turns the count into text. A plain int passed to
                            // setText would be taken as a string resource id.
                            tvYoutai.setText(data.getPtbcnt() + "");
                        }
                    }
                };
        // A silent request with no toast and no loading dialog.
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/detail"), httpParamsBuild.getHttpParams(), callback);
    }

    private void setUserInfo(UserInfoResultBean data) {
        myintegral = data.getMyintegral();
        gold_convert_rate = data.getGold_convert_rate();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, MyScoreActivity.class);
        context.startActivity(starter);
    }

    @OnClick({R.id.tv_do_exchange, R.id.ll_record_detail, R.id.tv_youyai_recharge, R.id.iv_titleLeft})
    public void actionClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.ll_record_detail:
                RecordDetailActivity.start(mContext);
                break;
            case R.id.tv_do_exchange:
                ScoreShopActivityYY.start(this);
                break;
            case R.id.tv_youyai_recharge:
                // The data is not reloaded on resume, so the balance changes after recharging only
                // if a UserEvent is posted.
                ChargeActivityForWap.start(mContext, AppApi.getUrl("user/ptb/add"), "钛币充值", null);
                break;
        }
    }

    @Subscribe
    public void userEvent(UserEvent event) {
        updateUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
