/*
 * Runs one load cycle for a game detail screen. The subclass constructor passes its layout id;
 * onCreate sets it, binds the shared views, reads gameId and starts game/detail while the load
 * view shows progress. A reply with data fills the header in setupData and then the subclass part
 * in showGame, before the load view switches to success. An empty reply, onJsonSuccess or a
 * network failure each switch it to fail, from where onLoadRefresh repeats the same request.
 */
package com.quasanex.app.huov7.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.GlideDisplay;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameDetail;
import com.quasanex.app.huov7.view.GameDetailDownView;
import com.quasanex.app.huov7.view.GameTagView;
import com.quasanex.app.huov7.view.LoadStatusView;

/**
 * What GameDetailV2Activity and GameDetailV3Activity share: the header views their bindings set,
 * loading game/detail for the intent's gameId (the fail view retries it) and filling the header
 * and the download button. Each screen gives its layout and shows the rest in showGame.
 */
abstract class BaseGameDetailActivity extends ImmerseActivity {
    @BindView(R.id.iv_game_img)
    ImageView ivGameImg;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.ll_size_type)
    LinearLayout llSizeType;
    @BindView(R.id.tv_game_status)
    TextView tvGameStatus;
    @BindView(R.id.iv_pay)
    ImageView ivPay;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.tv_game_size)
    TextView tvGameSize;
    @BindView(R.id.gameTagView)
    GameTagView gameTagView;
    @BindView(R.id.loadview)
    LoadStatusView loadview;
    @BindView(R.id.gameDetailDownView)
    GameDetailDownView gameDetailDownView;

    String gameId;
    /**
     * Fixed per subclass at construction; onCreate inflates it before ButterKnife binds, so every
     * bound id must exist in that layout.
     */
    private final int layoutId;

    BaseGameDetailActivity(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        ButterKnife.bind(this);
        // Read once; a missing extra leaves gameId null, and gameId + "" then sends the string
        // "null" as gameid.
        gameId = getIntent().getStringExtra("gameId");
        loadview.showLoading();
        loadview.setOnLoadRefreshListener(new LoadStatusView.OnLoadRefreshListener() {
            @Override
            public void onLoadRefresh() {
                getGameDetailData();
            }
        });
        getGameDetailData();
    }

    private void getGameDetailData() {
        // The common params are built for the same route the request goes to, then the game id is
        // added under gameid.
        HttpParams p = AppApi.getCommonHttpParams("game/detail");
        p.put("gameid", gameId + "");
        NetRequest.request(this).setParams(p)
                .get(AppApi.getUrl("game/detail"), new HttpJsonCallBackDialog<GameDetail>() {
                    @Override
                    public void onDataSuccess(GameDetail data) {
                        if (data == null || data.getData() == null) {
                            loadview.showFail();
                        } else {
                            setupData(data.getData());
                        }
                    }

                    // Reaching this callback instead of onDataSuccess shows the fail view, the
                    // same as a network failure.
                    @Override
                    public void onJsonSuccess(int code, String msg, String strData) {
                        loadview.showFail();
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String detailMsg) {
                        loadview.showFail();
                    }
                });
    }

    /**
     * The load view switches to success only after both the header and the subclass's part are
     * set; the icon falls back to icon_load while it loads.
     */
    private void setupData(GameBean gameBean) {
        GlideDisplay.display(ivGameImg, gameBean.getIcon(), R.mipmap.icon_load);
        tvGameName.setText(gameBean.getGamename());
        tvGameSize.setText(gameBean.getSize());
        gameTagView.setGameType(gameBean.getType());
        tvGameStatus.setText(gameBean.getDesc());
        gameDetailDownView.setGameBean(gameBean);
        showGame(gameBean);
        loadview.showSuccess();
    }

    /** The screen's own part of the loaded game: its tabs and anything else it shows. */
    abstract void showGame(GameBean gameBean);
}
