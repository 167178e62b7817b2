package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.ui.fragment.DetailDescFragment;
import com.quasanex.app.huov7.ui.fragment.DetailFuliFragment;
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
public class GameDetailV3Activity extends BaseGameDetailActivity {
    @BindView(R.id.view_bg_detail)
    View detailBGView;
    @BindView(R.id.viewpager)
    XSViewPager viewpager;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingUpPanelLayout;

    private GameBean gameBean;

    public GameDetailV3Activity() {
        super(R.layout.activity_game_detail_v3);
    }

    public static void start(Context context, String gameId) {
        Intent intent = new Intent(context, GameDetailV3Activity.class);
        intent.putExtra("gameId", gameId);
        context.startActivity(intent);
    }

    /** The tabs are made once the game is in: their fragments read it through getGameBean(). */
    @Override
    void showGame(GameBean gameBean) {
        this.gameBean = gameBean;
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new DetailDescFragment());
        fragmentList.add(new DetailFuliFragment());
        viewpager.setAdapter(new VpAdapter(this, getSupportFragmentManager(), fragmentList, new String[]{"详情", "福利"}, null));
        tablayout.setViewPager(viewpager);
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
