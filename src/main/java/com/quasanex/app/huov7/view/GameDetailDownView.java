/*
 * Shows one game's download as a progress bar with a status text, and acts on taps. setGameBean
 * registers this view with TasksManager for the game and draws the current progress. The
 * TasksManager callbacks (pending, progress, completed, paused, error, delete, installSuccess)
 * redraw it through showProgress or showStatus. Detaching unregisters the view and attaching
 * registers it again. A tap goes to DownloadHelper.onClick. When prepareDown gets no task and the
 * download is not a 4G download, it builds a new task from the game and asks game/down for the
 * address before starting.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.log.T;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.down.BaseDownView;
import com.quasanex.app.huov7.down.DownloadHelper;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameDownRequestBean;
import com.quasanex.app.huov7.model.GameDownResult;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.ui.dialog.DownAddressSelectDialogUtil;

/**
 * The download button of the game detail page: a progress bar under the action of the game's task
 * (download, pause, continue, install, open). The first download asks game/down for the address.
 */
public class GameDetailDownView extends BaseDownView {
    private ProgressBar pbDown;
    private TextView tvDownStatus;
    /**
     * Null until setGameBean; the click handler, the attach and detach hooks and prepareDown all
     * depend on it.
     */
    private GameBean gameBean;

    public GameDetailDownView(Context context) {
        this(context, null);
    }

    public GameDetailDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_game_detail_down, this, true);
        pbDown = (ProgressBar) findViewById(R.id.pb_down);
        tvDownStatus = (TextView) findViewById(R.id.tv_down_status);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the game is known do nothing.
                if (gameBean != null) {
                    DownloadHelper.onClick(gameBean.getGameid(), GameDetailDownView.this);
                }
            }
        });
    }

    public void setGameBean(GameBean gameBean) {
        this.gameBean = gameBean;
        // Registers for the game's events before the current state is read, so later changes reach
        // this view.
        TasksManager.getImpl().addDownloadListenerById(gameBean.getGameid(), this);
        TasksManagerModel model = TasksManager.getImpl().getTaskByGameId(gameBean.getGameid());
        // A game with no task yet shows 0.
        pbDown.setProgress(model == null ? 0 : TasksManager.getImpl().getProgress(model.getId()));
        tvDownStatus.setText(TasksManager.getImpl().getStatusText(gameBean.getGameid()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (gameBean != null) {
            // Registers again after a reattach, because onDetachedFromWindow removed the listener.
            TasksManager.getImpl().addDownloadListenerById(gameBean.getGameid(), this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (gameBean != null) {
            // Unregistered on detach so that TasksManager stops calling back into a view that is
            // no longer shown.
            TasksManager.getImpl().removeDownloadListenerById(gameBean.getGameid(), this);
        }
    }

    private void showProgress(TasksManagerModel model) {
        int progress = TasksManager.getImpl().getProgress(model.getId());
        pbDown.setProgress(progress);
        // Percentage text, for example a progress of 42 shows "42%".
        tvDownStatus.setText(progress + "%");
    }

    private void showStatus(int progress) {
        pbDown.setProgress(progress);
        // The bar takes the given value, while the text comes from TasksManager's status for the
        // game.
        tvDownStatus.setText(TasksManager.getImpl().getStatusText(gameBean.getGameid()));
    }

    @Override
    public void pending(TasksManagerModel model, int soFarBytes, int totalBytes) {
        showProgress(model);
    }

    @Override
    public void progress(TasksManagerModel model, int soFarBytes, int totalBytes) {
        showProgress(model);
    }

    @Override
    public void completed(TasksManagerModel model) {
        showStatus(100);
    }

    @Override
    public void paused(TasksManagerModel model, int soFarBytes, int totalBytes) {
        // The bar keeps the progress already reached instead of resetting.
        showStatus(TasksManager.getImpl().getProgress(model.getId()));
    }

    @Override
    public void error(TasksManagerModel model, Throwable throwable) {
        showStatus(TasksManager.getImpl().getProgress(model.getId()));
    }

    @Override
    public void delete() {
        // A deleted task empties the bar.
        showStatus(0);
    }

    @Override
    public void installSuccess() {
        showStatus(100);
    }

    /**
     * Network loss and recovery leave the view unchanged.
     */
    @Override
    public void netOff() {
    }

    @Override
    public void netRecover() {
    }

    @Override
    public void prepareDown(TasksManagerModel model, boolean is4gDown) {
        // A 4G download, or an existing task, is left to the base class; only a brand-new task
        // needs an address from the server.
        if (is4gDown || model != null) {
            super.prepareDown(model, is4gDown);
            return;
        }
        model = new TasksManagerModel();
        model.setGameId(gameBean.getGameid());
        model.setGameIcon(gameBean.getIcon());
        model.setGameName(gameBean.getGamename());
        // New tasks start with onlyWifi set to 1.
        model.setOnlyWifi(1);
        model.setGameType(gameBean.getType());
        getDownUrl(model);
    }

    /**
     * game/down gives the addresses: one direct package link starts the download, one other link
     * opens in the in-app web page, several are offered to choose from.
     */
    private void getDownUrl(final TasksManagerModel tasksManagerModel) {
        GameDownRequestBean bean = new GameDownRequestBean();
        bean.setGameid(tasksManagerModel.getGameId());
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        // The authkey from the same HttpParamsBuild is handed to the callback, which uses it to
        // decode the reply.
        HttpCallbackDecode<GameDownResult> callback = new HttpCallbackDecode<GameDownResult>(getContext(), httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(final GameDownResult data) {
                // A null reply, a null list or an empty list all show the same "no address"
                // message.
                if (data == null || data.getList() == null || data.getList().size() == 0) {
                    T.s(getContext(), "暂无下载地址");
                } else if (data.getList().size() == 1) {
                    GameDownResult.GameDown gameDown = data.getList().get(0);
                    if (TextUtils.isEmpty(gameDown.getUrl())) {
                        T.s(getContext(), "暂无下载地址");
                    } else if ("1".equals(gameDown.getType())) {
                        tasksManagerModel.setUrl(gameDown.getUrl());
                        // The download count is turned into a string by concatenation.
                        tasksManagerModel.setDowncnt(data.getDowncnt() + "");
                        DownloadHelper.start(tasksManagerModel);
                    } else {
                        WebViewActivity.start(getContext(), "游戏下载", gameDown.getUrl());
                    }
                } else {
                    // With several addresses, the task starts only once the user picks one in the
                    // selection dialog.
                    DownAddressSelectDialogUtil.showAddressSelectDialog(getContext(), data.getList(), url -> {
                        tasksManagerModel.setUrl(url);
                        tasksManagerModel.setDowncnt(data.getDowncnt() + "");
                        DownloadHelper.start(tasksManagerModel);
                    });
                }
            }
        };
        callback.setShowTs(true);
        // The loading indicator cannot be cancelled while the address request is running.
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getUrl("game/down"), httpParamsBuild.getHttpParams(), callback);
    }
}
