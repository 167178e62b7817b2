/*
 * Hosts a three-tab ranking screen with a top bar whose buttons lead to messages, search,
 * downloads and sharing. onCreate binds the views and sets the red-dot badge from the last sticky
 * MessageEvent held by EventBus. It then builds a pager in which tab i is
 * HotListFragment.newInstance(i), titled titles[i]. onMessageEvent is also an EventBus main-thread
 * subscriber, so a later event updates the same badge. onClick routes each bound click by view id,
 * either finishing the screen or starting another activity.
 */
package com.quasanex.app.huov9.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.model.MessageEvent;
import com.quasanex.app.huov7.ui.MessageActivity;
import com.quasanex.app.huov7.ui.ShareFriendsActivity;
import com.quasanex.app.huov8.ui.DownloadmanagerActivityV8;
import com.quasanex.app.huov8.ui.SearchGameActivity;
import com.quasanex.app.huov8.ui.fragment.HotListFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.liang530.views.viewpager.SViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainHotListActivity extends ImmerseActivity {


    @BindView(R.id.ib_goto_msg)
    ImageButton ibGotoMsg;
    @BindView(R.id.iv_redPoint2)
    RoundedImageView ivRedPoint;
    @BindView(R.id.tv_game_search)
    TextView tvGameSearch;
    @BindView(R.id.ib_down_manager)
    ImageButton ibDownManager;
    @BindView(R.id.iv_gotoMsg)
    ImageButton ivGotoMsg;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_hot)
    SViewPager vpHot;
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    /**
     * Tab titles; the array length fixes the page count and the index passed to each fragment, so
     * adding a title adds a page.
     */
    private String[] titles = {"下载榜", "畅销榜", "热搜榜"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_hot_list);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because it touches ivRedPoint; getStickyEvent returns null
        // when none has been posted, and a null event hides the badge.
        onMessageEvent(EventBus.getDefault().getStickyEvent(MessageEvent.class));
        setupUI();
    }

    private void setupUI() {
        vpHot.setCanScroll(true);
        // Keeps all three pages loaded, so switching tabs does not recreate them.
        vpHot.setOffscreenPageLimit(titles.length);
        vpHot.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return HotListFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabLayout.setViewPager(vpHot);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // The badge shows when either the activity flag or the system flag equals 2. Any other
        // value, or a null event, hides it with INVISIBLE, which keeps its layout space.
        if (messageEvent != null && (messageEvent.getAct_newmsg() == 2 || messageEvent
                .getSys_newmsg() == 2)) {
            ivRedPoint.setVisibility(View.VISIBLE);
        } else {
            ivRedPoint.setVisibility(View.INVISIBLE);
        }
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, MainHotListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Each id listed here must have a case below; a listed id without a case would do nothing.
     */
    @OnClick({R.id.iv_titleLeft, R.id.ib_goto_msg, R.id.tv_game_search, R.id.ib_down_manager, R.id.iv_gotoMsg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.ib_goto_msg:
                MessageActivity.start(mContext, 1);
                break;
            case R.id.tv_game_search:
                SearchGameActivity.start(mContext, "game");
                break;
            case R.id.ib_down_manager:
                DownloadmanagerActivityV8.start(mContext);
                break;
            case R.id.iv_gotoMsg:
                ShareFriendsActivity.start(mContext, "", -1);
                break;
        }
    }

}
