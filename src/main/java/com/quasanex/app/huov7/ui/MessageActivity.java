/*
 * Shows the member's messages as two MessageListFragment pages in a swipeable pager with a sliding
 * tab strip. The login is checked before anything else. start() puts the wanted type in the
 * intent, and onCreate reads it back to choose the first page shown.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov9.ui.fragment.MessageListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's messages in two tabs, activity messages (type 1) and system messages (type 2),
 * opening on the tab of the type given. A logged-out user is sent to the login instead.
 */
public class MessageActivity extends ImmerseActivity {
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_message)
    SViewPager vpMessage;

    public static void start(Context context, int type) {
        Intent starter = new Intent(context, MessageActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The login check comes before setContentView and ButterKnife.bind, so a logged-out user
        // gets no bound views, and the return keeps the rest of onCreate from touching the unbound
        // fields.
        if (!AppLoginControl.isLogin()) {
            LoginActivity.start(this);
            finish();
            return;
        }
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        tvTitleName.setText("消息");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MessageListFragment.newInstance(1));
        fragments.add(MessageListFragment.newInstance(2));
        vpMessage.setCanScroll(true);
        vpMessage.setAdapter(new VpAdapter(this, getSupportFragmentManager(), fragments,
                new String[]{"活动消息", "系统消息"}, null));
        // Maps the type to a page index: 2 gives 1, while 1, 0, any other number or a missing
        // extra (which defaults to 1) gives 0.
        vpMessage.setCurrentItem(getIntent().getIntExtra("type", 1) == 2 ? 1 : 0);
        // The tab strip is tied to the pager only once the adapter and the starting page are in
        // place.
        tabLayout.setViewPager(vpMessage);
    }

    @OnClick(R.id.iv_titleLeft)
    public void onClick() {
        finish();
    }
}
