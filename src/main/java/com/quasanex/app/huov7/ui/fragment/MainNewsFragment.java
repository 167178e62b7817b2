/*
 * Builds the news home: a two-page pager of NewsListFragment tabs under a sliding tab bar, plus a
 * search field, a download-manager icon and a message entry. onCreateViewLazy sets the layout and
 * wires the pager and tabs. Only after that are the bound views filled. onClick then sends each
 * tap to a screen, chosen by the tapped view's id.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.ui.MessageActivity;
import com.quasanex.app.huov8.ui.DownloadmanagerActivityV8;
import com.quasanex.app.huov8.ui.SearchGameActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A news home: tabs of news (资讯, 攻略), the game search, the download manager and the messages.
 */
public class MainNewsFragment extends AutoLazyFragment {
    @BindView(R.id.main_gameSearch)
    TextView mainGameSearch;
    @BindView(R.id.iv_tj_downManager)
    ImageView ivTjDownManager;
    @BindView(R.id.iv_gotoMsg)
    ImageView ivGotoMsg;
    @BindView(R.id.rl_goto_msg)
    RelativeLayout rlGotoMsg;
    @BindView(R.id.tab_main_game)
    SlidingTabLayout tabMainGame;
    @BindView(R.id.vp_main_news)
    SViewPager vpMainNews;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_main_news);
        // Page order must match the titles array below: type "1" goes under the first title and
        // type "2" under the second. Each page reads its type back from its own arguments.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(NewsListFragment.newInstance("1"));
        fragments.add(NewsListFragment.newInstance("2"));
        // Child fragment manager, so the pages belong to this fragment rather than to its
        // activity.
        vpMainNews.setAdapter(new VpAdapter(mContext, getChildFragmentManager(), fragments, new String[]{"资讯", "攻略"}, null));
        vpMainNews.setCanScroll(true);
        // Must follow setAdapter, because SlidingTabLayout builds its tabs from the pager's
        // adapter and titles.
        tabMainGame.setViewPager(vpMainNews);
    }

    /**
     * One handler for the three bound views; the view's id picks the screen to open, and any other
     * id falls to the default case and does nothing.
     */
    @OnClick({R.id.main_gameSearch, R.id.iv_tj_downManager, R.id.rl_goto_msg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_gameSearch:
                // The "game" argument is passed through to the search screen as given.
                SearchGameActivity.start(mContext, "game");
                break;
            case R.id.iv_tj_downManager:
                DownloadmanagerActivityV8.start(mContext);
                break;
            case R.id.rl_goto_msg:
                MessageActivity.start(mContext, 1);
                break;
            default:
                break;
        }
    }
}
