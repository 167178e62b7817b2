package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GiftBean;

/**
 * A gift of a game (gift/detail): what it holds and how many are left. 领取 takes one
 * (user/gift/add) and shows its code; a member who has one already sees the code at once. Not
 * logged in, 领取 opens the login.
 */
public class GiftDetailActivity extends TakeDetailActivity {
    @BindView(R.id.tv_code)
    TextView tvCode;

    public static void start(Context context, String giftId) {
        Intent intent = new Intent(context, GiftDetailActivity.class);
        intent.putExtra("giftId", giftId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        open(R.layout.activity_gift_detail, "礼包详情", "gift");
    }

    @Override
    HttpJsonCallBackDialog<?> answer(String path) {
        return new Answer<GiftBean.Detail>(path) {
            @Override
            void onItem(GiftBean.Detail data) {
                GiftBean gift = data.getData();
                boolean got = gift.getCode() != null && !gift.getCode().isEmpty();
                tvCode.setVisibility(got ? View.VISIBLE : View.GONE);
                tvCode.setText(getString(R.string.gift_code, gift.getCode()));
                showItem(gift.getGamename(), gift.getTitle(), gift.getContent(), gift.getRemain(), gift.getTotal(), got);
            }
        };
    }
}
