package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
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
import com.liang530.views.viewpager.SViewPager;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameDetail;
import com.quasanex.app.huov7.ui.fragment.GiftListFragment;
import com.quasanex.app.huov7.ui.fragment.HotCommentsFragment;
import com.quasanex.app.huov7.view.GameDetailDownView;
import com.quasanex.app.huov7.view.GameTagView;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.quasanex.app.huov8.ui.DownloadmanagerActivityV8;
import com.quasanex.app.huov8.ui.fragment.KaifuFragment;

import java.util.Arrays;
import java.util.List;

/**
 * Game detail with its download button: icon, name, size, type tags, rating and introduction
 * from game/detail, tabs of hot comments, server openings and gifts, sharing and the way to the
 * download manager. The recharge entries are hidden in the layout: their screen is not in the
 * build.
 */
public class GameDetailV2Activity extends ImmerseActivity {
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
    @BindView(R.id.ll_headView)
    LinearLayout llHeadView;
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    SViewPager viewpager;
    @BindView(R.id.iv_pay_round)
    ImageView ivPayRound;
    @BindView(R.id.tv_game_size)
    TextView tvGameSize;
    @BindView(R.id.gameTagView)
    GameTagView gameTagView;
    @BindView(R.id.loadview)
    LoadStatusView loadview;
    @BindView(R.id.gameDetailDownView)
    GameDetailDownView gameDetailDownView;
    @BindView(R.id.iv_downManager)
    ImageView ivDownManager;
    @BindView(R.id.iv_gotoMsg)
    ImageView ivGotoMsg;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.fl_rate)
    FrameLayout flRate;

    private String gameId;

    public static void start(Context context, String gameId) {
        Intent intent = new Intent(context, GameDetailV2Activity.class);
        intent.putExtra("gameId", gameId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_detail_v2);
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

    private void setupData(GameBean gameBean) {
        tvTitleName.setText(gameBean.getGamename());
        GlideDisplay.display(ivGameImg, gameBean.getIcon(), R.mipmap.icon_load);
        tvGameName.setText(gameBean.getGamename());
        tvGameSize.setText(gameBean.getSize());
        gameTagView.setGameType(gameBean.getType());
        tvGameStatus.setText(gameBean.getDesc());
        if (gameBean.getTotal_score() != null) {
            tvRate.setText(getString(R.string.game_rate, gameBean.getTotal_score().getTotal_score()));
        }
        gameDetailDownView.setGameBean(gameBean);
        KaifuFragment kaifuFragment = KaifuFragment.newInstance();
        kaifuFragment.setData(gameBean.getSerlist());
        List<Fragment> fragmentList = Arrays.asList(HotCommentsFragment.newInstance(gameId), kaifuFragment, GiftListFragment.newInstance(gameId));
        viewpager.setAdapter(new VpAdapter(this, getSupportFragmentManager(), fragmentList, new String[]{"热评", "开服", "礼包"}, null));
        tablayout.setViewPager(viewpager);
        loadview.showSuccess();
    }

    @OnClick({R.id.iv_titleLeft, R.id.iv_downManager, R.id.iv_gotoMsg, R.id.iv_pay, R.id.iv_pay_round})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.iv_downManager:
                DownloadmanagerActivityV8.start(this);
                break;
            case R.id.iv_gotoMsg:
                ShareFriendsActivity.start(this, "", -1);
                break;
            default:
                break;
        }
    }
}
