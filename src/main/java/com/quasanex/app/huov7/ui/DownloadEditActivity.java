/*
 * Keeps one screen's share of the download tasks in a list shown by DownloadEditAdapter. It
 * refreshes that list whenever any screen posts the string updateDownListData on EventBus. A
 * subclass binds its views, calls setUpList with its RecyclerView and whether it wants finished
 * tasks, then loads the list. In edit mode the adapter tracks a selection. Delete asks for
 * confirmation, removes the tasks through TasksManager and posts the event so every registered
 * list reloads, this one included.
 */
package com.quasanex.app.huov7.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.DownloadEditAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov8.view.ConfirmDialogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of download tasks, either the downloaded and installed ones or the others, with an edit
 * mode to select rows and delete them. The subclasses bind the views (their given bindings set
 * these fields) and call {@link #setUpList}. Public because EventBus calls onDeleteEvent from
 * another package.
 */
public abstract class DownloadEditActivity extends ImmerseActivity {
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_edit_menu)
    LinearLayout llEditMenu;

    /**
     * Owned here and handed to the adapter, which reads it directly; it is cleared and refilled in
     * place, never replaced.
     */
    private final List<TasksManagerModel> list = new ArrayList<>();
    private DownloadEditAdapter adapter;
    private RecyclerView rows;
    /**
     * True keeps the tasks that are installed or completed; false keeps all the others.
     */
    private boolean downloaded;

    /**
     * Must run after the views are bound and before any call to updateDownListData, which uses
     * rows and adapter.
     */
    void setUpList(String title, RecyclerView rows, boolean downloaded) {
        tvTitleName.setText(title);
        this.rows = rows;
        this.downloaded = downloaded;
        adapter = new DownloadEditAdapter(list);
        rows.setLayoutManager(new LinearLayoutManager(this));
        rows.setAdapter(adapter);
        // Registration happens only once the list exists, so an event cannot reach
        // updateDownListData before rows is set.
        EventBus.getDefault().register(this);
    }

    /**
     * Lists the tasks of this screen; skipped while the list is laid out.
     */
    public void updateDownListData() {
        // RecyclerView throws if it is told of a data change while it computes a layout, so the
        // refresh is dropped, not deferred.
        if (rows.isComputingLayout()) {
            return;
        }
        list.clear();
        for (TasksManagerModel model : TasksManager.getImpl().getAllTasks()) {
            int status = TasksManager.getImpl().getStatus(model.getGameId());
            // Comparing with downloaded picks a side: with true, an INSTALLED task is kept and a
            // paused one skipped; with false, the opposite.
            if ((status == TasksManager.INSTALLED || status == FileDownloadStatus.completed) == downloaded) {
                list.add(model);
            }
        }
        adapter.notifyDataSetChanged();
        tvSelectAll.setText(adapter.isAllSelected() ? "取消全选" : "全选");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteEvent(String msg) {
        // Any other string on the bus is ignored.
        if ("updateDownListData".equals(msg)) {
            updateDownListData();
        }
    }

    @OnClick({R.id.iv_titleLeft, R.id.iv_edit, R.id.tv_edit, R.id.tv_select_all, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.iv_edit:
            case R.id.tv_edit:
                adapter.setEditMode(!adapter.isEditMode());
                llEditMenu.setVisibility(adapter.isEditMode() ? View.VISIBLE : View.GONE);
                tvEdit.setText(adapter.isEditMode() ? "完成" : "编辑");
                // The label resets on every switch, whether entering or leaving edit mode.
                tvSelectAll.setText("全选");
                break;
            case R.id.tv_select_all:
                adapter.toggleSelectAll();
                tvSelectAll.setText(adapter.isAllSelected() ? "取消全选" : "全选");
                break;
            case R.id.tv_delete:
                deleteSelected();
                break;
        }
    }

    /**
     * After a confirmation, deletes the selected tasks and has the lists reload.
     */
    private void deleteSelected() {
        // Copied because ok() clears the adapter's selection after deleting.
        final List<TasksManagerModel> selected = new ArrayList<>(adapter.getSelected());
        // With nothing selected, no dialog appears.
        if (selected.isEmpty()) {
            return;
        }
        new ConfirmDialogUtil().showDialog(this, "是否删除选中的 " + selected.size() + " 个游戏", new ConfirmDialogUtil.Listener() {
            @Override
            public void ok() {
                for (TasksManagerModel model : selected) {
                    TasksManager.getImpl().deleteTaskByModel(model);
                }
                adapter.getSelected().clear();
                // The reload goes through the event rather than a direct call, so other registered
                // download screens update too.
                EventBus.getDefault().post("updateDownListData");
            }

            @Override
            public void cancel() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in setUpList.
        EventBus.getDefault().unregister(this);
    }
}
