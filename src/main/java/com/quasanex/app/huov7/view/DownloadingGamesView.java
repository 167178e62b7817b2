/*
 * A compound view showing how many download tasks are not yet finished, and their names. The
 * constructor inflates the layout into this view. updateData rereads every task from TasksManager
 * and rewrites both texts; nothing in this view calls it, so the owner must.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The entry to the games still downloading: how many there are, and their names.
 */
public class DownloadingGamesView extends LinearLayout {
    private TextView tvDownloadingCount;
    private TextView tvDownloadingNames;

    public DownloadingGamesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated into this view itself, so the two TextViews are children of this layout.
        LayoutInflater.from(context).inflate(R.layout.view_downloading_games, this, true);
        tvDownloadingCount = (TextView) findViewById(R.id.tv_downloading_count);
        tvDownloadingNames = (TextView) findViewById(R.id.tv_downloading_names);
    }

    public void updateData() {
        List<String> names = new ArrayList<>();
        // Every task is checked against its current status, looked up by game id.
        for (TasksManagerModel model : TasksManager.getImpl().getAllTasks()) {
            int status = TasksManager.getImpl().getStatus(model.getGameId());
            // Anything not installed and not completed counts as downloading, including paused,
            // pending and failed tasks.
            if (status != TasksManager.INSTALLED && status != FileDownloadStatus.completed) {
                names.add(model.getGameName());
            }
        }
        // With no such tasks the count reads 0 and the names are empty.
        tvDownloadingCount.setText(getContext().getString(R.string.downloading_count, names.size()));
        // Names are joined with "、", for example "A、B"; they keep the order of getAllTasks.
        tvDownloadingNames.setText(TextUtils.join("、", names));
    }
}
