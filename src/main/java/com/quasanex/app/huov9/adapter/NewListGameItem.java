/*
 * Shows one game from a home special topic as a list row (name, one-line text, size and type,
 * icon, tag, rank badge) and keeps the row's status text in step with that game's download.
 * setGameBean fills the views and registers the row with TasksManager as a download listener keyed
 * by game id. onAttachedToWindow and onDetachedFromWindow add and remove that registration again,
 * so the row gets callbacks only while it is on screen. The download callbacks rewrite the status
 * text from TasksManager, and prepareDown either warns about mobile-data downloads, restarts a
 * known task, or asks the server for a download address before starting one.
 */
package com.quasanex.app.huov9.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameDownRequestBean;
import com.quasanex.app.huov7.model.GameDownResult;
import com.quasanex.app.huov7.ui.DownloadManagerActivity;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;
import com.quasanex.app.huov7.ui.GiftListActivity;
import com.quasanex.app.huov7.ui.SettingActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.ui.dialog.DownAddressSelectDialogUtil;
import com.quasanex.app.huov7.ui.dialog.Open4gDownHintDialog;
import com.quasanex.app.huov7.view.GameTagView;
import com.quasanex.app.huov8.view.widget.HotTag;
import com.quasanex.app.huov9.model.HomeSpecialModel;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.log.T;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class NewListGameItem extends BaseDownView {
    private static final String TAG = com.quasanex.app.huov7.view.NewListGameItem.class.getSimpleName();

    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_hot_rank)
    TextView tvHotRank;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_down_status)
    TextView tvDownStatus;
    @BindView(R.id.game_list_item)
    RelativeLayout gameListItem;
    @BindView(R.id.iv_game_img)
    RoundedImageView ivGameImg;
    @BindView(R.id.tv_oneword)
    TextView tvOneword;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.gameTagView)
    GameTagView gameTagView;
    @BindView(R.id.btn_gift)
    Button btnGift;
    @BindView(R.id.ll_time_line)
    LinearLayout leftTimeLine;//左侧时间线
    @BindView(R.id.v_time_line)
    View bottomTimeLine;//游戏item下边线
    @BindView(R.id.ll_game_name)
    LinearLayout llGameName;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.hot_tag)
    HotTag hotTag;//排名标签

    private HomeSpecialModel.DataBean.TopicsBean.ListBean gameBean;
    private Context context;
    private boolean isHotRank;

    /**
     * Only this constructor stores the context field; the other two leave it null, and the code
     * below reads getContext() instead.
     */
    public NewListGameItem(Context context) {
        super(context);
        this.context = context;
        initUI();
    }

    public NewListGameItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI();
    }

    public NewListGameItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initUI();
    }

    /**
     * Sets full-width, wrap-content params, creating them when none exist yet, as when the row is
     * built in code. It then inflates item_game_list_item with attachToRoot true, so the layout's
     * views become children of this row. ButterKnife.bind must come after the inflate, or the
     * required views are not found.
     */
    private void initUI() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        LayoutInflater.from(getContext()).inflate(R.layout.item_game_list_item, this, true);
        ButterKnife.bind(this);
    }


    /**
     * 显示列表信息
     *
     * @param gameBean
     */
    public void setGameBean(Context context, HomeSpecialModel.DataBean.TopicsBean.ListBean gameBean) {
        // An empty type shows the size alone. Otherwise Html.fromHtml renders "size · type" with
        // the type inside a blue font tag; for example, size "120M" and type "RPG" show as 120M ·
        // RPG with RPG in #6697f0.
        if (TextUtils.isEmpty(gameBean.getType())) {
            tvSize.setText(gameBean.getSize());
        } else {
            String s = gameBean.getSize() + " · <font color=\"#6697f0\">" + gameBean.getType() + "</font>";
            tvSize.setText(Html.fromHtml(s));
        }
        // The bean must be stored before the listener is added, because the download callbacks and
        // attach/detach read gameBean for the id. A row bound again first leaves its former game.
        if (this.gameBean != null) {
            TasksManager.getImpl().removeDownloadListenerById(this.gameBean.getGameId() + "", this);
        }
        this.gameBean = gameBean;
        // The status is read right away, so a reused row shows the new game's state before any
        // download callback arrives.
        tvDownStatus.setText(TasksManager.getImpl().getStatusText(gameBean.getGameId() + ""));
        TasksManager.getImpl().addDownloadListenerById(gameBean.getGameId() + "", this);
        tvGameName.setText(gameBean.getGameName());
        tvOneword.setText(gameBean.getOneWord());
        Log.w(TAG, "setGameBean: " + gameBean.getIcon());
        // The icon value is a path joined to a fixed static host, with R.mipmap.icon_load passed
        // as the default image.
        GlideDisplay.display(ivGameImg, "http://static.gamebox.example" + gameBean.getIcon(), R.mipmap.icon_load);
        gameTagView.setGameType(gameBean.getType());
    }

    /**
     * A null color keeps the current text color, so a color set by an earlier call stays until a
     * non-null one is passed.
     */
    public void setGameStatusInfo(String show, Integer color) {
        tvOneword.setText(show);
        if (null != color) {
            tvOneword.setTextColor(color);
        }
    }

    /**
     * 设置彩色数字版排名
     *
     * @param isHotRank
     * @param index
     */
    public void setHotTag(boolean isHotRank, int index) {
        // Any index up to 10 shows the tag, including zero or a negative value, which fall to the
        // gray branch. Ranks 1 to 3 get white text on their own colors; index 5 shows "5" in
        // #666666 on #D6D6D6. Index 11, or any row that is not hot, hides the tag.
        this.isHotRank = isHotRank;
        if (isHotRank) {
            if (index <= 10) {
                hotTag.setVisibility(VISIBLE);
                hotTag.setText(index + "");
                if (index == 1) {
                    hotTag.setTextColor("#FFFFFF");
                    hotTag.setBgColor("#F09C12");
                } else if (index == 2) {
                    hotTag.setTextColor("#FFFFFF");
                    hotTag.setBgColor("#1B8DBE");
                } else if (index == 3) {
                    hotTag.setTextColor("#FFFFFF");
                    hotTag.setBgColor("#9C752F");
                } else {
                    hotTag.setTextColor("#666666");
                    hotTag.setBgColor("#D6D6D6");
                }


            } else {
                hotTag.setVisibility(GONE);
            }
        } else {
            hotTag.setVisibility(GONE);
        }
    }

    public void setIsHotRank(boolean isHotRank, int index) {
        // Index 1 and 2 get their medal images, and every other index up to 3, including zero or a
        // negative value, gets the no3 image with empty text. Above 3 the number is written on
        // white; for example, index 7 shows "7".
        this.isHotRank = isHotRank;
        if (isHotRank) {
            tvHotRank.setVisibility(VISIBLE);
            if (index <= 3) {
                if (index == 1) {
                    tvHotRank.setBackgroundResource(R.mipmap.no1);
                } else if (index == 2) {
                    tvHotRank.setBackgroundResource(R.mipmap.no2);
                } else {
                    tvHotRank.setBackgroundResource(R.mipmap.no3);
                }
                tvHotRank.setText("");
            } else {
                tvHotRank.setText(index + "");
                tvHotRank.setBackgroundColor(Color.WHITE);
            }
        } else {
            tvHotRank.setVisibility(GONE);
        }
    }

    public void showLine(boolean isShowLine) {
        if (isShowLine) {
            vLine.setVisibility(View.VISIBLE);
        } else {
            vLine.setVisibility(View.GONE);
        }
    }

    public void showTimeLine(boolean showLeftTimeLine, boolean showBottomTimeLine) {
        // The plain divider is always hidden first, so time-line mode and the separator never show
        // together.
        showLine(false);
        if (showLeftTimeLine) {
            leftTimeLine.setVisibility(VISIBLE);
        } else {
            leftTimeLine.setVisibility(GONE);

        }
        if (showBottomTimeLine) {
            bottomTimeLine.setVisibility(VISIBLE);
        } else {
            bottomTimeLine.setVisibility(GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching before any setGameBean call does nothing; setGameBean registers the listener
        // itself.
        if (gameBean == null) {
            return;
        }
        TasksManager.getImpl().addDownloadListenerById(gameBean.getGameId() + "", this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (gameBean == null) {
            return;
        }
        TasksManager.getImpl().removeDownloadListenerById(gameBean.getGameId() + "", this);
    }

    @Override
    public void pending(TasksManagerModel model, int soFarBytes, int totalBytes) {
        // The percentage comes from TasksManager by the model id, not from the byte counts passed
        // in; for example, a stored progress of 45 shows "45%".
        tvDownStatus.setText(TasksManager.getImpl().getProgress(model.getId()) + "%");
        // Pending and completed also refresh the download list when the row sits inside a
        // DownloadManagerActivity.
        updateDownLoadManagerActivity();
    }

    @Override
    public void progress(TasksManagerModel model, int soFarBytes, int totalBytes) {
        tvDownStatus.setText(TasksManager.getImpl().getProgress(model.getId()) + "%");
    }

    @Override
    public void completed(TasksManagerModel model) {
        // Completed, paused, error, delete and installSuccess all take the text from TasksManager
        // by this row's game id, not from the model passed in.
        tvDownStatus.setText(TasksManager.getImpl().getStatusText(gameBean.getGameId() + ""));
        updateDownLoadManagerActivity();
    }

    @Override
    public void paused(TasksManagerModel model, int soFarBytes, int totalBytes) {
        tvDownStatus.setText(TasksManager.getImpl().getStatusText(gameBean.getGameId() + ""));
    }

    @Override
    public void error(TasksManagerModel model, Throwable e) {
        tvDownStatus.setText(TasksManager.getImpl().getStatusText(gameBean.getGameId() + ""));
    }

    @Override
    public void prepareDown(TasksManagerModel model, final boolean is4gDown) {
        // A mobile-data download only shows the hint dialog and returns without starting anything.
        // Choosing ok opens the settings screen, and cancel does nothing.
        if (is4gDown) {
            new Open4gDownHintDialog().showDialog(getContext(),
                    new Open4gDownHintDialog.ConfirmDialogListener() {
                        @Override
                        public void ok() {
                            // 打开允许4G网络下载的配置页面
                            SettingActivity.start(getContext());
                        }

                        @Override
                        public void cancel() {
                        }
                    });
            return;
        }
        // A null model means no task exists yet, so one is built from the bound game and needs a
        // URL from the server. An existing task is handed to DownloadHelper.start as it is.
        if (null == model) {
            model = new TasksManagerModel();
            model.setGameId(gameBean.getGameId() + "");
            model.setGameIcon("http://static.gamebox.example" + gameBean.getIcon());
            model.setGameName(gameBean.getGameName());
            // is4gDown is always false here, because the true case returned above, so onlyWifi is
            // always set to 1.
            model.setOnlyWifi(is4gDown ? 0 : 1);
            model.setGameType(gameBean.getType());

            getDownUrl(model);
        } else {
            DownloadHelper.start(model);
        }
    }

    /**
     * 获取url 请求接口；
     *
     * @param tasksManagerModel
     */
    private void getDownUrl(final TasksManagerModel tasksManagerModel) {
        // Sends the game id as JSON through HttpParamsBuild in a POST to game/down. The callback
        // takes the auth key of the same HttpParamsBuild that built the params.
        GameDownRequestBean bean = new GameDownRequestBean();
        bean.setGameid(tasksManagerModel.getGameId());
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));

        HttpCallbackDecode<GameDownResult> callback = new HttpCallbackDecode<GameDownResult>(getContext(), httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(final GameDownResult data) {
                if (null != data) {
                    // A null or empty address list, a null result, or a single direct address with
                    // an empty URL all end with the same "no download address" toast.
                    if (data.getList() == null || data.getList().size() == 0) {
                        T.s(getContext(), "暂无下载地址");
                        return;
                    }
                    if (data.getList().size() == 1) {
                        GameDownResult.GameDown gameDown = data.getList().get(0);
                        // With exactly one address, type "1" is a direct file that starts the
                        // download. Any other type opens the URL in a WebViewActivity titled for
                        // game download, and no task is started.
                        if ("1".equals(gameDown.getType())) {
                            if (!TextUtils.isEmpty(gameDown.getUrl())) {
                                tasksManagerModel.setUrl(gameDown.getUrl());
                                tasksManagerModel.setDowncnt(data.getDowncnt() + "");
                                DownloadHelper.start(tasksManagerModel);
                            } else {
                                T.s(getContext(), "暂无下载地址");
                            }
                        } else {
                            WebViewActivity.start(getContext(), "游戏下载", gameDown.getUrl());
                        }
                    } else {
                        // With several addresses the user picks one; the lambda gets the chosen url.
                        DownAddressSelectDialogUtil.showAddressSelectDialog(getContext(), data.getList(), url -> {
                            //选择的地址
                            tasksManagerModel.setUrl(url);
                            // The download count is stored as a string on the task, the same as in
                            // the single-address branch.
                            tasksManagerModel.setDowncnt(data.getDowncnt() + "");
                            DownloadHelper.start(tasksManagerModel);
                        });
                    }
                } else {
                    T.s(getContext(), "暂无下载地址");
                }
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        // These flags are set before RxVolley.post, so they apply to this request's loading
        // indicator and toasts.
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getUrl("game/down"), httpParamsBuild.getHttpParams(),
                callback);

    }

    /**
     * This does nothing unless the row's own context is a DownloadManagerActivity, so rows on
     * other screens skip the refresh.
     */
    private void updateDownLoadManagerActivity() {
        Context context = getContext();
        if (context instanceof DownloadManagerActivity) {
            ((DownloadManagerActivity) context).updateDownListData();
        }
    }

    @Override
    public void delete() {
        tvDownStatus.setText(TasksManager.getImpl().getStatusText(gameBean.getGameId() + ""));
    }

    @Override
    public void installSuccess() {
        tvDownStatus.setText(TasksManager.getImpl().getStatusText(gameBean.getGameId() + ""));
    }

    /**
     * The row ignores network loss and recovery; its text changes only through the download
     * callbacks above.
     */
    @Override
    public void netOff() {
    }

    @Override
    public void netRecover() {
    }

    /**
     * Every branch returns early when no game is bound yet, so clicks before setGameBean do
     * nothing. The status text hands the game id and this row to DownloadHelper.onClick.
     */
    @OnClick({R.id.game_list_item, R.id.tv_down_status, R.id.btn_gift})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.game_list_item: { //列表点击
                if (gameBean == null) {
                    return;
                }
                GameDetailV8Activity.start(getContext(), gameBean.getGameId() + "");
                break;
            }
            case R.id.tv_down_status: { //下载 状态
                if (gameBean == null) {
                    return;
                }
                DownloadHelper.onClick(gameBean.getGameId() + "", this);
                break;
            }
            case R.id.btn_gift: {// 礼包
                if (gameBean == null) {
                    return;
                }
                // Opens the gift list with the game name and id, passing the four numeric
                // arguments as 0.
                GiftListActivity.start(getContext(), gameBean.getGameName(), gameBean.getGameId() + "", 0, 0, 0, 0);
            }
            default:
                break;
        }

    }
}
