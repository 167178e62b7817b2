/*
 * Opens the url extra in a WebView4Scroll. onCreate sets the title extra, wires the two clients,
 * the pull-to-refresh and the optional game view, and loads the url last. The WebViewClient stops
 * the refresh spinner whenever a page finishes loading. The WebChromeClient puts the page title in
 * the bar only when the title extra is empty. A game is passed as JSON in the gameBean extra and
 * rebuilt into a GameDetailDownView below the page.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.game.sdk.util.GsonUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.view.GameDetailDownView;
import com.quasanex.app.huov7.view.WebView4Scroll;

/**
 * A web page in the app: pull down to reload, back steps back through the pages opened here,
 * 关闭 closes the screen. With no title given, the page's own title is shown. When a game is
 * given, its download button sits under the page.
 */
public class WebViewActivity extends ImmerseActivity {
    @BindView(R.id.webView)
    WebView4Scroll webView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.fl_game)
    FrameLayout flGame;

    /**
     * Without a game the extra is absent, and the download area below the page is hidden.
     */
    public static void start(Context context, String title, String url) {
        start(context, title, url, null);
    }

    public static void start(Context context, String title, String url, GameBean gameBean) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        if (gameBean != null) {
            // The game is sent as a JSON string and parsed back in onCreate. When no game is
            // given, the extra is never put, so onCreate reads null.
            intent.putExtra("gameBean", GsonUtil.getGson().toJson(gameBean));
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        // Declared final so the chrome client can test it each time a page title arrives.
        final String title = getIntent().getStringExtra("title");
        tvTitleName.setText(title);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every finished load, including the first one and reloads, so the
                // spinner from a pull-down stops here.
                swrefresh.setRefreshing(false);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // A null or empty title extra lets each new page title replace the one before it.
                if (TextUtils.isEmpty(title)) {
                    tvTitleName.setText(pageTitle);
                }
            }
        });
        swrefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the current page; onPageFinished then stops the spinner.
                webView.reload();
            }
        });
        String gameBean = getIntent().getStringExtra("gameBean");
        if (gameBean != null) {
            GameDetailDownView downView = new GameDetailDownView(this);
            downView.setGameBean(GsonUtil.getGson().fromJson(gameBean, GameBean.class));
            flGame.addView(downView);
        } else {
            flGame.setVisibility(View.GONE);
        }
        // The url is loaded after the clients are set, so the first page already reports to them.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_titleRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            // Closes the screen even when there is web history to go back through.
            case R.id.tv_titleRight:
                finish();
                break;
        }
    }
}
