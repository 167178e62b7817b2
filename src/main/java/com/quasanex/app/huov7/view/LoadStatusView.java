package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.quasanex.app.huov7.R;

/**
 * Covers a page while its data loads: a spinner while loading, a "tap to retry" text on failure,
 * nothing once loaded. A tap on the failure text shows the spinner and asks the listener to load
 * again.
 */
public class LoadStatusView extends FrameLayout {
    private View pbLoading;
    private View tvLoadFail;
    private OnLoadRefreshListener onLoadRefreshListener;

    public LoadStatusView(Context context) {
        this(context, null);
    }

    public LoadStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_load_status, this, true);
        pbLoading = findViewById(R.id.pb_loading);
        tvLoadFail = findViewById(R.id.tv_load_fail);
        tvLoadFail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLoadRefreshListener != null) {
                    showLoading();
                    onLoadRefreshListener.onLoadRefresh();
                }
            }
        });
    }

    public void setOnLoadRefreshListener(OnLoadRefreshListener onLoadRefreshListener) {
        this.onLoadRefreshListener = onLoadRefreshListener;
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        pbLoading.setVisibility(VISIBLE);
        tvLoadFail.setVisibility(GONE);
    }

    public void showFail() {
        setVisibility(VISIBLE);
        pbLoading.setVisibility(GONE);
        tvLoadFail.setVisibility(VISIBLE);
    }

    public void showSuccess() {
        setVisibility(GONE);
    }

    public interface OnLoadRefreshListener {
        void onLoadRefresh();
    }
}
