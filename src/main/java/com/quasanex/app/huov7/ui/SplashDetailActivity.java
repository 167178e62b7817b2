package com.quasanex.app.huov7.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;

/**
 * The page of a splash ad (extra {@code towardsUrl}). Leaving it goes on to the main screen,
 * since the splash has closed.
 */
public class SplashDetailActivity extends ImmerseActivity {
    @BindView(R.id.wv_splash_detail)
    WebView wvSplashDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_detail);
        ButterKnife.bind(this);
        wvSplashDetail.setWebViewClient(new WebViewClient());
        wvSplashDetail.loadUrl(getIntent().getStringExtra("towardsUrl"));
    }

    @Override
    public void onBackPressed() {
        if (wvSplashDetail.canGoBack()) {
            wvSplashDetail.goBack();
            return;
        }
        MainActivity.start(this, 0);
        finish();
    }
}
