/*
 * Game detail screen built on BaseGameDetailActivity, which gets the layout through the
 * constructor. gameId and tablayout are inherited from that class, and showGame is the override
 * that fills in a loaded game. showGame sets the title and rating, then builds three tabs in a
 * ViewPager and ties them to tablayout. onClick handles the title icons, and start passes the game
 * id under "gameId".
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.liang530.views.viewpager.SViewPager;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.ui.fragment.GiftListFragment;
import com.quasanex.app.huov7.ui.fragment.HotCommentsFragment;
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
public class GameDetailV2Activity extends BaseGameDetailActivity {
    @BindView(R.id.ll_headView)
    LinearLayout llHeadView;
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewpager)
    SViewPager viewpager;
    @BindView(R.id.iv_pay_round)
    ImageView ivPayRound;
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

    /**
     * Activities need a no-argument constructor; this one only hands the detail layout to the base
     * class.
     */
    public GameDetailV2Activity() {
        super(R.layout.activity_game_detail_v2);
    }

    public static void start(Context context, String gameId) {
        Intent intent = new Intent(context, GameDetailV2Activity.class);
        intent.putExtra("gameId", gameId);
        context.startActivity(intent);
    }

    @Override
    void showGame(GameBean gameBean) {
        tvTitleName.setText(gameBean.getGamename());
        // Without a score object the rating view keeps its layout text.
        if (gameBean.getTotal_score() != null) {
            tvRate.setText(getString(R.string.game_rate, gameBean.getTotal_score().getTotal_score()));
        }
        // The server tab gets its list from the loaded game, while the comment and gift tabs are
        // given only gameId.
        KaifuFragment kaifuFragment = KaifuFragment.newInstance();
        kaifuFragment.setData(gameBean.getSerlist());
        // Fragment order must match the title order below: index 0 is 热评 (hot comments), 1 is 开服
        // (server openings), 2 is 礼包 (gifts).
        List<Fragment> fragmentList = Arrays.asList(HotCommentsFragment.newInstance(gameId), kaifuFragment, GiftListFragment.newInstance(gameId));
        viewpager.setAdapter(new VpAdapter(this, getSupportFragmentManager(), fragmentList, new String[]{"热评", "开服", "礼包"}, null));
        // Attached after the adapter is set, so the tabs are built from the pager's three pages.
        tablayout.setViewPager(viewpager);
    }

    /**
     * The two pay views are bound here but reach the default branch and do nothing.
     */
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
