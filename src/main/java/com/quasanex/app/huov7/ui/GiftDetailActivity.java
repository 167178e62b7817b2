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
import com.quasanex.app.huov7.model.GiftBean;

/**
 * A gift of a game (gift/detail): what it holds and how many are left. 领取 takes one
 * (user/gift/add) and shows its code; a member who has one already sees the code at once. Not
 * logged in, 领取 opens the login.
 */
public class GiftDetailActivity extends ImmerseActivity {
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_remain)
    TextView tvRemain;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_get)
    Button btnGet;
    private String giftId;

    public static void start(Context context, String giftId) {
        Intent intent = new Intent(context, GiftDetailActivity.class);
        intent.putExtra("giftId", giftId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_detail);
        ButterKnife.bind(this);
        tvTitleName.setText("礼包详情");
        giftId = getIntent().getStringExtra("giftId");
        request("gift/detail");
    }

    @OnClick({R.id.iv_titleLeft, R.id.btn_get})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.btn_get:
                request("user/gift/add");
                break;
        }
    }

    /** gift/detail and user/gift/add both answer the gift as the member sees it. */
    private void request(final String path) {
        HttpParams p = AppApi.getCommonHttpParams(path);
        p.put("giftid", giftId);
        NetRequest.request(this).setParams(p).get(AppApi.getUrl(path), new HttpJsonCallBackDialog<GiftBean.Detail>() {
            @Override
            public void onDataSuccess(GiftBean.Detail data) {
                if (path.equals("user/gift/add")) {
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

    private void setupData(GiftBean gift) {
        tvGameName.setText(gift.getGamename());
        tvTitle.setText(gift.getTitle());
        tvContent.setText(gift.getContent());
        tvRemain.setText(getString(R.string.gift_remain, gift.getRemain(), gift.getTotal()));
        boolean got = gift.getCode() != null && !gift.getCode().isEmpty();
        tvCode.setVisibility(got ? View.VISIBLE : View.GONE);
        tvCode.setText(getString(R.string.gift_code, gift.getCode()));
        btnGet.setEnabled(!got && gift.getRemain() > 0);
        btnGet.setText(got ? "已领取" : gift.getRemain() > 0 ? "领取" : "已领完");
    }
}
