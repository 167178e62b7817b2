/*
 * Shows one of two filtered views of the download tasks: tasks not yet installed, or installed
 * ones, chosen by the type that newInstance puts in the arguments. On each resume it rebuilds
 * taskModelList from TasksManager's full task list and the status of each game id; the adapter is
 * given that same list instance. While the view exists, the fragment is registered on EventBus. A
 * DownInstallSuccessEvent drops the installed game from the downloading list, and the string
 * "updateDownListData" triggers a full rebuild. Registration starts in onCreateViewLazy and ends
 * in onDestroyViewLazy.
 */
package com.quasanex.app.huov8.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.model.DownInstallSuccessEvent;
import com.quasanex.app.huov8.adapter.DownloadListAdapterV8;
import com.liang530.log.L;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:下载中/已安装下载列表
 */

public class DownloadGameListFragment extends AutoLazyFragment {
    public static final int DOWNLOADING = 0;
    public static final int INSTALLED = 1;
    /**
     * Stays DOWNLOADING (0) both as the field default and when the bundle lacks the key.
     */
    private int type;   //0:下载中，1:已安装
    /**
     * Cleared and refilled in place and never reassigned; the adapter is built with this same
     * instance in setupUI.
     */
    private List<TasksManagerModel> taskModelList = new ArrayList<>();
    private DownloadListAdapterV8 downloadListAdapterV8;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public static DownloadGameListFragment newInstance(int type) {
        DownloadGameListFragment downloadGameListFragment = new DownloadGameListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        downloadGameListFragment.setArguments(bundle);
        return downloadGameListFragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_download_game_list);
        // Paired with unregister in onDestroyViewLazy, so events reach this fragment only while
        // its view exists.
        EventBus.getDefault().register(this);
        setupUI();
    }

    private void setupUI() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", DOWNLOADING);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        downloadListAdapterV8 = new DownloadListAdapterV8(taskModelList);
        recyclerView.setAdapter(downloadListAdapterV8);
    }

    /**
     * 更新下载中下载完成列表数据。
     */
    public void updateDownListData() {
        // Notifying a RecyclerView while it computes its layout throws IllegalStateException. So
        // the rebuild is skipped, and the old list stays until the next resume or event.
        if (recyclerView.isComputingLayout()) {
            L.e(TAG + " 更新下载中下载完成列表数据, rcy为准备好，返回");
            return;
        }
        L.e(TAG + " 更新下载中下载完成列表数据");
        taskModelList.clear();
        List<TasksManagerModel> downAllModelList = TasksManager.getImpl().getAllTasks();
        for (TasksManagerModel model : downAllModelList) {
            // The status is looked up by game id for every task. INSTALLED sends a task only to
            // the installed tab; every other status sends it to the downloading tab, so each task
            // appears in exactly one of the two.
            int downloadStatus = TasksManager.getImpl().getStatus(model.getGameId());
            if (type == INSTALLED) {
                //已完成的下载列表
                if (downloadStatus == TasksManager.INSTALLED) {
                    taskModelList.add(model);
                }
            } else if (type == DOWNLOADING) {
                //未完成的下载列表
                if (downloadStatus != TasksManager.INSTALLED) {
                    taskModelList.add(model);
                }
            }
        }
        downloadListAdapterV8.notifyDataSetChanged();
    }

    /**
     * 接收下载安装成功应用的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownInstallSuccessEvent(DownInstallSuccessEvent downInstallSuccessEvent) {
        // The installed tab ignores this event; it picks up the new install on its next rebuild.
        if (type == DOWNLOADING) {
            // Removal goes through the Iterator because removing inside a for-each loop would
            // throw ConcurrentModificationException. Every entry with the matching game id is
            // removed, duplicates included.
            Iterator<TasksManagerModel> iterator = taskModelList.iterator();
            while (iterator.hasNext()) {
                TasksManagerModel model = iterator.next();
                // An event with no model or no game id removes nothing, but the adapter is still
                // notified.
                if (downInstallSuccessEvent.tasksManagerModel != null && downInstallSuccessEvent.tasksManagerModel.getGameId() != null
                        && downInstallSuccessEvent.tasksManagerModel.getGameId().equals(model.getGameId())) {
                    iterator.remove();
                }
            }
            downloadListAdapterV8.notifyDataSetChanged();
        }

    }

    /**
     * 接收删除应用的消息，刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteEvent(String msg) {
        // Other strings on the bus, such as "refreshComment", are ignored here.
        if ("updateDownListData".equals(msg)) {
            updateDownListData();
        }
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Rebuilds on every resume, so both tabs show status changes made while the fragment was
        // hidden.
        updateDownListData();
    }
}
