package com.quasanex.app.huov7.ui;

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

/**
 * What GiftDetailActivity and CouponDetailActivity share: the item of a game (kind "gift" or
 * "coupon", its id in the extra {kind}Id) from {kind}/detail, with how many are left; 领取 takes
 * one (user/{kind}/add). Not logged in, 领取 opens the login.
 */
abstract class TakeDetailActivity extends ImmerseActivity {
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
    @BindView(R.id.btn_get)
    Button btnGet;
    private String kind;

    /** Shows the layout under the title and asks for the item. */
    void open(int layout, String title, String kind) {
        setContentView(layout);
        ButterKnife.bind(this);
        tvTitleName.setText(title);
        this.kind = kind;
        request(kind + "/detail");
    }

    @OnClick({R.id.iv_titleLeft, R.id.btn_get})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.btn_get:
                request("user/" + kind + "/add");
                break;
        }
    }

    /** {kind}/detail and user/{kind}/add both answer the item as the member sees it. */
    private void request(String path) {
        HttpParams p = AppApi.getCommonHttpParams(path);
        p.put(kind + "id", getIntent().getStringExtra(kind + "Id"));
        NetRequest.request(this).setParams(p).get(AppApi.getUrl(path), answer(path));
    }

    /** An {@link Answer} of the screen's own reply type. */
    abstract HttpJsonCallBackDialog<?> answer(String path);

    /** A taken item, or one with none left, can't be taken. */
    void showItem(String gameName, String title, String content, int remain, int total, boolean got) {
        tvGameName.setText(gameName);
        tvTitle.setText(title);
        tvContent.setText(content);
        tvRemain.setText(getString(R.string.gift_remain, remain, total));
        btnGet.setEnabled(!got && remain > 0);
        btnGet.setText(got ? "已领取" : remain > 0 ? "领取" : "已领完");
    }

    abstract class Answer<D> extends HttpJsonCallBackDialog<D> {
        private final String path;

        Answer(String path) {
            this.path = path;
        }

        abstract void onItem(D data);

        @Override
        public void onDataSuccess(D data) {
            if (path.startsWith("user/")) {
                T.s(mContext, "领取成功");
            }
            onItem(data);
        }

        @Override
        public void onJsonSuccess(int code, String msg, String strData) {
            if (code == 1002) {
                LoginActivity.start(mContext);
            } else {
                super.onJsonSuccess(code, msg, strData);
            }
        }
    }
}
