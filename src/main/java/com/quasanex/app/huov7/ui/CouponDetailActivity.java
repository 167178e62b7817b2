package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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
    private TextView tvGameName;
    private TextView tvMoney;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvRemain;
    private Button btnGet;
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
        ((TextView) findViewById(R.id.tv_titleName)).setText("代金券详情");
        findViewById(R.id.iv_titleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvGameName = (TextView) findViewById(R.id.tv_game_name);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvRemain = (TextView) findViewById(R.id.tv_remain);
        btnGet = (Button) findViewById(R.id.btn_get);
        btnGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request("user/coupon/add");
            }
        });
        couponId = getIntent().getStringExtra("couponId");
        request("coupon/detail");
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
