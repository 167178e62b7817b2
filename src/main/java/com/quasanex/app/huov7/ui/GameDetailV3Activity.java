package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.GlideDisplay;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameDetail;
import com.quasanex.app.huov7.ui.fragment.DetailDescFragment;
import com.quasanex.app.huov7.ui.fragment.DetailFuliFragment;
import com.quasanex.app.huov7.view.GameDetailDownView;
import com.quasanex.app.huov7.view.GameTagView;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.quasanex.app.huov7.view.widget.XSViewPager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The older game detail: the game's header, and under it a panel that slides up over the header
 * with two tabs, 详情 (DetailDescFragment) and 福利 (DetailFuliFragment), and the download button.
 * A tap on the header behind an open panel slides the panel down. The recharge entry is hidden:
 * its screen is not in the build.
 */
public class GameDetailV3Activity extends ImmerseActivity {
    @BindView(R.id.view_bg_detail)
    View detailBGView;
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
    @BindView(R.id.viewpager)
    XSViewPager viewpager;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingUpPanelLayout;
    @BindView(R.id.tv_game_size)
    TextView tvGameSize;
    @BindView(R.id.gameTagView)
    GameTagView gameTagView;
    @BindView(R.id.loadview)
    LoadStatusView loadview;
    @BindView(R.id.gameDetailDownView)
    GameDetailDownView gameDetailDownView;

    private String gameId;
    private GameBean gameBean;

    public static void start(Context context, String gameId) {
        Intent intent = new Intent(context, GameDetailV3Activity.class);
        intent.putExtra("gameId", gameId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_detail_v3);
        ButterKnife.bind(this);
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
        HttpParams p = AppApi.getCommonHttpParams("game/detail");
        p.put("gameid", gameId);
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

    /** The tabs are made once the game is in: their fragments read it through getGameBean(). */
    private void setupData(GameBean gameBean) {
        this.gameBean = gameBean;
        GlideDisplay.display(ivGameImg, gameBean.getIcon(), R.mipmap.icon_load);
        tvGameName.setText(gameBean.getGamename());
        tvGameSize.setText(gameBean.getSize());
        gameTagView.setGameType(gameBean.getType());
        tvGameStatus.setText(gameBean.getDesc());
        gameDetailDownView.setGameBean(gameBean);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new DetailDescFragment());
        fragmentList.add(new DetailFuliFragment());
        viewpager.setAdapter(new VpAdapter(this, getSupportFragmentManager(), fragmentList, new String[]{"详情", "福利"}, null));
        tablayout.setViewPager(viewpager);
        loadview.showSuccess();
    }

    public GameBean getGameBean() {
        return gameBean;
    }

    @OnClick({R.id.view_bg_detail, R.id.iv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_bg_detail:
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                break;
            default:
                break;
        }
    }
}
