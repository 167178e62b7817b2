package com.quasanex.app.huov7.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.T;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;

/**
 * A payment page of the huosdk backend (coin recharge, or the order of a listing) in a web view:
 * the page is asked for with the login token and the id it is about, and shown as it comes.
 */
public class ChargeActivityForWap extends ImmerseActivity {
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.web_view)
    WebView webView;

    /** Opens {@code url} under {@code title}; {@code id} (a task or listing id) may be null. */
    public static void start(Context context, String url, String title, String id) {
        Intent intent = new Intent(context, ChargeActivityForWap.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void start(Context context, String url, String title, int id) {
        start(context, url, title, String.valueOf(id));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_for_wap);
        ButterKnife.bind(this);
        tvTitleName.setText(getIntent().getStringExtra("title"));
        final String url = getIntent().getStringExtra("url");
        HttpParams params = AppApi.getCommonHttpParams(url);
        if (getIntent().getStringExtra("id") != null) {
            params.put("id", getIntent().getStringExtra("id"));
        }
        RxVolley.get(url, params, new HttpCallback() {
            @Override
            public void onSuccess(String page) {
                webView.loadDataWithBaseURL(url, page, "text/html", "utf-8", null);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String completionInfo) {
                T.s(mContext, getString(R.string.load_fail));
            }
        });
    }

    @OnClick(R.id.iv_titleLeft)
    public void onClick() {
        finish();
    }
}
