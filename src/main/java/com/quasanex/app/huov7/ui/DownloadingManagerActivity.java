/*
 * Lists the download tasks that are neither completed nor installed, with the edit and delete
 * tools of DownloadEditActivity.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;

/**
 * The games still downloading, with an edit mode to select rows and delete them.
 */
public class DownloadingManagerActivity extends DownloadEditActivity {
    @BindView(R.id.rcy_downloading)
    RecyclerView rcyDownloading;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DownloadingManagerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloading_manager);
        ButterKnife.bind(this);
        // false keeps every task that is not completed or installed; this list reloads here and on
        // the bus event, not on resume.
        setUpList("正在下载", rcyDownloading, false);
        updateDownListData();
    }
}
