/*
 * A list row that shows one download task and updates itself from download callbacks. The caller
 * passes a TasksManagerModel to setModel, which fills the row and registers the row with
 * TasksManager under the game id. Attaching and detaching the view add and remove that
 * registration again. The pending, progress, paused, completed, error, delete and installSuccess
 * callbacks each reread the status text for the stored model's game id and update the bar and
 * labels. Taps open the game's detail page, hand the status text to DownloadHelper, or ask for
 * confirmation before deleting the task.
 */
package com.quasanex.app.huov8.view;

import android.content.Context;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.down.BaseDownView;
import com.quasanex.app.huov7.down.DownloadHelper;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.ui.DownloadingManagerActivity;
import com.quasanex.app.huov7.ui.GameDetailV2Activity;
import com.liang530.log.L;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

public class DownloadingListItemV8 extends BaseDownView{
    private static final String TAG = DownloadingListItemV8.class.getSimpleName();

    @BindView(R.id.iv_game_img)
    RoundedImageView ivGameImg;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_totle)
    TextView tv_totle;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.pb_down)
    ProgressBar pbDown;
    @BindView(R.id.tv_down_status)
    TextView tvDownStatus;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.game_list_item)
    RelativeLayout gameListItem;

    /**
     * The task this row shows. It is null until setModel runs, and the click handler ignores taps
     * while it is null. Callbacks read status text through this field's game id.
     */
    private TasksManagerModel model;

    public DownloadingListItemV8(Context context) {
        super(context);
        initUI();
    }

    public DownloadingListItemV8(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI();
    }

    public DownloadingListItemV8(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI();
    }

    /**
     * Forces full width and wrap-content height whether or not layout params already exist, then
     * inflates the row layout into this view and binds its children. Each constructor runs it
     * once.
     */
    private void initUI() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (null == layoutParams) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        LayoutInflater.from(getContext()).inflate(
                R.layout.item_download_list_v8, this, true);
        ButterKnife.bind(this);
    }


    /**
     * Callbacks read this.model, so the model must be set before they arrive. The listener is
     * registered here because the row may already be attached, and onAttachedToWindow will not run
     * again. A row given another model first stops following the game it showed before.
     */
    public void setModel(TasksManagerModel model) {
        if (this.model != null) {
            TasksManager.getImpl().removeDownloadListenerById(this.model.getGameId(), this);
        }
        this.model = model;
        tvDownStatus.setText(TasksManager.getImpl().getStatusText(model.getGameId()));
        // The bar shows full until a callback reports the real progress.
        pbDown.setProgress(100);
        TasksManager.getImpl().addDownloadListenerById(model.getGameId(), this);
        tvGameName.setText(model.getGameName());
        GlideDisplay.display(ivGameImg, model.getGameIcon(), R.mipmap.ic_launcher);
        tvProgress.setText(TasksManager.getImpl().getDescText(model.getGameId()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A row attached before setModel has nothing to register yet; setModel registers it later.
        if (model == null) {
            return;
        }
        TasksManager.getImpl().addDownloadListenerById(model.getGameId(), this);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (model == null) {
            return;
        }
        // Removing the registration on detach stops a removed or reused row from receiving
        // callbacks for this game.
        TasksManager.getImpl().removeDownloadListenerById(model.getGameId(), this);

    }

    @Override
    public void pending(TasksManagerModel model, int soFarBytes, int totalBytes) {
        tvDownStatus.setText(TasksManager.getImpl().getStatusText(this.model.getGameId()));
        // Progress is looked up by the callback model's id, while the status and description texts
        // use this row's game id.
        pbDown.setProgress(TasksManager.getImpl().getProgress(model.getId()));
        tvProgress.setText(TasksManager.getImpl().getDescText(this.model.getGameId()));
        // A zero total means the size is not known yet, so the size text keeps its previous value
        // instead of showing a zero total.
        if (totalBytes != 0) {
            tv_totle.setText(Formatter.formatFileSize(getContext(), soFarBytes) + "/" + Formatter.formatFileSize(getContext(), totalBytes));
        }
        // Only pending and completed ask the hosting screen to refresh its list.
        updateDownLoadManagerActivity();
    }

    @Override
    public void progress(TasksManagerModel model, int soFarBytes, int totalBytes) {
        tvDownStatus.setText(TasksManager.getImpl().getStatusText(this.model.getGameId()));
        pbDown.setProgress(TasksManager.getImpl().getProgress(model.getId()));
        // Shows the model's speed, scaled by 1000, as a byte size per second; for example, a speed
        // of 512 becomes 512000 bytes before formatting.
        tvProgress.setText(Formatter.formatFileSize(getContext(), model.getSpeed() * 1000L) + "/秒");
        if (totalBytes != 0) {
            tv_totle.setText(Formatter.formatFileSize(getContext(), soFarBytes) + "/" + Formatter.formatFileSize(getContext(), totalBytes));
        }
    }

    @Override
    public void completed(TasksManagerModel model) {
        tvDownStatus.setText(TasksManager.getImpl().getStatusText(this.model.getGameId()));
        pbDown.setProgress(100);
        tvProgress.setText(TasksManager.getImpl().getDescText(this.model.getGameId()));
        // After completion the size text shows the game's listed size instead of the byte counts.
        tv_totle.setText(model.getGameSize());
        updateDownLoadManagerActivity();
    }

    @Override
    public void paused(TasksManagerModel model, int soFarBytes, int totalBytes) {
        tvDownStatus.setText(TasksManager.getImpl().getStatusText(this.model.getGameId()));
        tvProgress.setText(TasksManager.getImpl().getDescText(this.model.getGameId()));
        pbDown.setProgress(TasksManager.getImpl().getProgress(model.getId()));
        if (totalBytes != 0) {
            tv_totle.setText(Formatter.formatFileSize(getContext(), soFarBytes) + "/" + Formatter.formatFileSize(getContext(), totalBytes));
        }else{
            tv_totle.setText(model.getGameSize());
        }
    }

    @Override
    public void error(TasksManagerModel model, Throwable throwable) {
        tvDownStatus.setText(TasksManager.getImpl().getStatusText(this.model.getGameId()));
        pbDown.setProgress(TasksManager.getImpl().getProgress(model.getId()));
        tvProgress.setText(TasksManager.getImpl().getDescText(this.model.getGameId()));
        tv_totle.setText(model.getGameSize());
    }

    @Override
    public void netOff() {

    }

    @Override
    public void netRecover() {

    }

    /**
     * Refreshes the download list only when the row's context is a DownloadingManagerActivity; in
     * any other host the call is only logged.
     */
    private void updateDownLoadManagerActivity(){
        Context context = getContext();
        L.e(TAG + " 当前是下载管理界面，需要更新界面"+context);
        if(context instanceof DownloadingManagerActivity){
            L.e(TAG + " 当前是下载管理界面，需要更新界面,调用了更新方法");
            ((DownloadingManagerActivity) context).updateDownListData();
        }
    }

    @Override
    public void delete() {
        // Reads model directly, so setModel must have run before this callback.
        tvDownStatus.setText(TasksManager.getImpl().getStatusText(model.getGameId()));
        pbDown.setProgress(100);

    }

    @Override
    public void installSuccess() {
        tvDownStatus.setText(TasksManager.getImpl().getStatusText(model.getGameId()));
        pbDown.setProgress(100);
        tvProgress.setText(TasksManager.getImpl().getDescText(model.getGameId()));
    }


    @OnClick({R.id.tv_down_status, R.id.game_list_item, R.id.tv_delete})
    public void onClick(View view) {
        if(model ==null){
            return;
        }
        switch (view.getId()) {
            case R.id.game_list_item:
                GameDetailV2Activity.start(getContext(), model.getGameId());
                break;
            case R.id.tv_down_status:
                // The status text acts as the download control: DownloadHelper receives the game
                // id and this row.
                DownloadHelper.onClick(model.getGameId(), DownloadingListItemV8.this);
                break;
            case R.id.tv_delete:

                // Deletion waits for OK in the confirmation dialog. After OK the task is removed
                // and a string event tells subscribers to reload the download list.
                new ConfirmDialogUtil().showDialog(getContext(), "是否删除游戏 " + model.getGameName(),
                        new ConfirmDialogUtil.Listener() {
                            @Override
                            public void ok() {
                                TasksManager.getImpl().deleteTaskByModel(model);
                                EventBus.getDefault().post("updateDownListData");
                            }

                            @Override
                            public void cancel() {

                            }
                        });

            default:
                break;
        }
    }

}
