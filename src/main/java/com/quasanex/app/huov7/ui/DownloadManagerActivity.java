/*
 * Shows the download tasks split into two lists, downloads in progress and completed but not
 * installed, and acts on each list as a whole. onCreate wires one DownloadListAdapterV8 per list,
 * registers for EventBus and does the first split. Later splits happen when the string
 * updateDownListData is posted. Pause all and install all walk the current content of their list,
 * so they act on what the last split put there.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.down.DownloadHelper;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov8.adapter.DownloadListAdapterV8;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Download manager: the downloads in progress (pause all) and the downloaded games not yet
 * installed with their count (install all).
 */
public class DownloadManagerActivity extends ImmerseActivity {
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.tv_typeName)
    TextView tvTypeName;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.cur_hot_rcy_Game)
    RecyclerView curHotRcyGame;
    @BindView(R.id.activity_down_load_manager)
    LinearLayout activityDownLoadManager;
    @BindView(R.id.recy_downing)
    RecyclerView recyDowning;
    @BindView(R.id.recy_unInstall)
    RecyclerView recyUnInstall;
    @BindView(R.id.tv_uninstall_count)
    TextView tvUninstallCount;
    @BindView(R.id.tv_all_pause)
    TextView tvAllPause;
    @BindView(R.id.tv_all_install)
    TextView tvAllInstall;
    @BindView(R.id.ll_like_game)
    LinearLayout llLikeGame;

    /**
     * Both lists are owned here, handed to their adapters and refilled in place by
     * updateDownListData.
     */
    private final List<TasksManagerModel> downingList = new ArrayList<>();
    private final List<TasksManagerModel> unInstallList = new ArrayList<>();
    private DownloadListAdapterV8 downingAdapter;
    private DownloadListAdapterV8 unInstallAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DownloadManagerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_load_manager);
        ButterKnife.bind(this);
        tvTitleName.setText("下载管理");
        downingAdapter = new DownloadListAdapterV8(downingList);
        recyDowning.setLayoutManager(new LinearLayoutManager(this));
        recyDowning.setAdapter(downingAdapter);
        unInstallAdapter = new DownloadListAdapterV8(unInstallList);
        recyUnInstall.setLayoutManager(new LinearLayoutManager(this));
        recyUnInstall.setAdapter(unInstallAdapter);
        // Registering before the first load lets events posted from now on refresh the lists.
        EventBus.getDefault().register(this);
        updateDownListData();
    }

    /**
     * Splits the tasks into downloads in progress and downloaded but not installed; skipped while
     * a list is laid out.
     */
    public void updateDownListData() {
        // Both views are checked because both adapters are notified below, and RecyclerView throws
        // if told of a change during its layout pass.
        if (recyDowning.isComputingLayout() || recyUnInstall.isComputingLayout()) {
            return;
        }
        downingList.clear();
        unInstallList.clear();
        for (TasksManagerModel model : TasksManager.getImpl().getAllTasks()) {
            int status = TasksManager.getImpl().getStatus(model.getGameId());
            // Tasks split three ways: completed goes to the uninstalled list, INSTALLED goes to
            // neither, and any other status, such as paused or still downloading, counts as in
            // progress.
            if (status == FileDownloadStatus.completed) {
                unInstallList.add(model);
            } else if (status != TasksManager.INSTALLED) {
                downingList.add(model);
            }
        }
        // The count is taken after the loop, so it matches the list just built.
        tvUninstallCount.setText(getString(R.string.uninstall_count, unInstallList.size()));
        // The adapters are told only after both lists are rebuilt.
        downingAdapter.notifyDataSetChanged();
        unInstallAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteEvent(String msg) {
        // Other strings posted on the bus are ignored.
        if ("updateDownListData".equals(msg)) {
            updateDownListData();
        }
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_titleRight, R.id.tv_more, R.id.tv_all_pause, R.id.tv_all_install})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_all_pause:
                // Pauses each task the last split put in progress.
                for (TasksManagerModel model : downingList) {
                    TasksManager.getImpl().pause(model);
                }
                break;
            case R.id.tv_all_install:
                for (TasksManagerModel model : unInstallList) {
                    // Starts one install per task in the uninstalled list, in list order.
                    DownloadHelper.install(this, model);
                }
                break;
            default:
                // tv_titleRight and the "guess you like" block (tv_more) stay hidden: nothing
                // in the build gives them content yet.
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
