package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.T;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CouponBean;

/**
 * A coupon of a game (coupon/detail): its value, when it can be used and how many are left.
 * 领取 takes one (user/coupon/add); not logged in, it opens the login.
 */
public class CouponDetailActivity extends ImmerseActivity {
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_remain)
    TextView tvRemain;
    @BindView(R.id.btn_get)
    Button btnGet;
    private String couponId;

    public static void start(Context context, String couponId) {
        Intent intent = new Intent(context, CouponDetailActivity.class);
        intent.putExtra("couponId", couponId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_detail);
        ButterKnife.bind(this);
        tvTitleName.setText("代金券详情");
        couponId = getIntent().getStringExtra("couponId");
        request("coupon/detail");
    }

    @OnClick({R.id.iv_titleLeft, R.id.btn_get})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.btn_get:
                request("user/coupon/add");
                break;
        }
    }

    /** coupon/detail and user/coupon/add both answer the coupon as the member sees it. */
    private void request(final String path) {
        HttpParams p = AppApi.getCommonHttpParams(path);
        p.put("couponid", couponId);
        NetRequest.request(this).setParams(p).get(AppApi.getUrl(path), new HttpJsonCallBackDialog<CouponBean.Detail>() {
            @Override
            public void onDataSuccess(CouponBean.Detail data) {
                if (path.equals("user/coupon/add")) {
                    T.s(mContext, "领取成功");
                }
                setupData(data.getData());
            }

            @Override
            public void onJsonSuccess(int code, String msg, String strData) {
                if (code == 1002) {
                    LoginActivity.start(mContext);
                } else {
                    super.onJsonSuccess(code, msg, strData);
                }
            }
        });
    }

    private void setupData(CouponBean coupon) {
        tvGameName.setText(coupon.getGamename());
        tvMoney.setText(getString(R.string.coupon_money, coupon.getMoney()));
        tvTitle.setText(coupon.getTitle());
        tvContent.setText(coupon.getContent());
        tvRemain.setText(getString(R.string.gift_remain, coupon.getRemain(), coupon.getTotal()));
        boolean got = coupon.getGot() == 1;
        btnGet.setEnabled(!got && coupon.getRemain() > 0);
        btnGet.setText(got ? "已领取" : coupon.getRemain() > 0 ? "领取" : "已领完");
    }
}
