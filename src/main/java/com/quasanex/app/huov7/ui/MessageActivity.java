package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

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
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, MessageActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!AppLoginControl.isLogin()) {
            LoginActivity.start(this);
            finish();
            return;
        }
        setContentView(R.layout.activity_message);
        ((TextView) findViewById(R.id.tv_titleName)).setText("消息");
        findViewById(R.id.iv_titleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MessageListFragment.newInstance(1));
        fragments.add(MessageListFragment.newInstance(2));
        SViewPager vpMessage = (SViewPager) findViewById(R.id.vp_message);
        vpMessage.setCanScroll(true);
        vpMessage.setAdapter(new VpAdapter(this, getSupportFragmentManager(), fragments,
                new String[]{"活动消息", "系统消息"}, null));
        vpMessage.setCurrentItem(getIntent().getIntExtra("type", 1) == 2 ? 1 : 0);
        ((SlidingTabLayout) findViewById(R.id.tabLayout)).setViewPager(vpMessage);
    }
}
