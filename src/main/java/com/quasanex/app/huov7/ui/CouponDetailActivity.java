package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.CouponBean;

/**
 * A coupon of a game (coupon/detail): its value, when it can be used and how many are left.
 * 领取 takes one (user/coupon/add); not logged in, it opens the login.
 */
public class CouponDetailActivity extends TakeDetailActivity {
    @BindView(R.id.tv_money)
    TextView tvMoney;

    public static void start(Context context, String couponId) {
        Intent intent = new Intent(context, CouponDetailActivity.class);
        intent.putExtra("couponId", couponId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        open(R.layout.activity_coupon_detail, "代金券详情", "coupon");
    }

    @Override
    HttpJsonCallBackDialog<?> answer(String path) {
        return new Answer<CouponBean.Detail>(path) {
            @Override
            void onItem(CouponBean.Detail data) {
                CouponBean coupon = data.getData();
                tvMoney.setText(getString(R.string.coupon_money, coupon.getMoney()));
                showItem(coupon.getGamename(), coupon.getTitle(), coupon.getContent(), coupon.getRemain(), coupon.getTotal(), coupon.getGot() == 1);
            }
        };
    }
}
