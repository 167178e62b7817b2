/*
 * Shows the finished downloads through DownloadEditActivity, with a DownloadingGamesView above
 * them that opens the in-progress screen when tapped. Each resume reloads both parts, so deletions
 * made on the other screen show on return.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.DownloadingGamesView;

/**
 * Download manager: an entry to the games still downloading, and the downloaded and installed
 * games, with an edit mode to select rows and delete them.
 */
public class DownloadManagerActivityNew extends DownloadEditActivity {
    @BindView(R.id.downloading_games)
    DownloadingGamesView downloadingGames;
    @BindView(R.id.rcy_download_complite)
    RecyclerView rcyDownloadComplite;
    @BindView(R.id.activity_down_load_manager)
    LinearLayout activityDownLoadManager;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DownloadManagerActivityNew.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_load_manager_new);
        ButterKnife.bind(this);
        // true selects the installed and completed tasks.
        setUpList("下载管理", rcyDownloadComplite, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateDownListData();
    }

    @Override
    public void updateDownListData() {
        if (!rcyDownloadComplite.isComputingLayout()) {
            // The downloading view is updated under the same layout guard the superclass applies
            // to its list.
            downloadingGames.updateData();
        }
        super.updateDownListData();
    }

    @Override
    @OnClick({R.id.iv_titleLeft, R.id.iv_edit, R.id.tv_edit, R.id.downloading_games, R.id.tv_select_all, R.id.tv_delete})
    public void onClick(View view) {
        // This id is added to the inherited bindings; every other id falls through to the
        // superclass handler.
        if (view.getId() == R.id.downloading_games) {
            DownloadingManagerActivity.start(this);
        } else {
            super.onClick(view);
        }
    }
}
