/*
 * Shows the coin and bean rules. onCreate titles the screen by the type extra, fetches the
 * goods/cent_rule page with RxVolley, and puts the returned HTML into the WebView; on failure it
 * shows a load-fail toast instead. Both types load the same page, and only the title differs.
 */
package com.quasanex.app.huov7.ui;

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
import com.liang530.log.T;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;

/**
 * What Ti-coins (type 1) or Ti-beans (type 2) are: the backend's bean and coin rule page.
 */
public class YoutayIntroduceActivity extends ImmerseActivity {
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.web_view)
    WebView webView;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, YoutayIntroduceActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtay_introduce);
        ButterKnife.bind(this);
        // Any type but 1 gets the bean title, and a missing extra counts as 1.
        tvTitleName.setText(getIntent().getIntExtra("type", 1) == 1 ? "钛币介绍" : "钛豆介绍");
        final String url = AppApi.getUrl("goods/cent_rule");
        RxVolley.get(url, null, new HttpCallback() {
            @Override
            public void onSuccess(String page) {
                // The page is fetched as text, then loaded with the rule url as its base, so
                // relative links and resources in it resolve against that url.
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
