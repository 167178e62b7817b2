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
import com.quasanex.app.huov7.ui.fragment.ScoreRecordFragmentYY;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallet's records in two tabs, charge records (the recharge list) and spend records (the
 * goods exchanges), opening on the tab of the index given: 0 charge, 1 spend.
 */
public class UserChargeRecordActivity extends ImmerseActivity {

    public static void start(Context context, int index) {
        Intent starter = new Intent(context, UserChargeRecordActivity.class);
        starter.putExtra("index", index);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_list);
        ((TextView) findViewById(R.id.tv_titleName)).setText("交易记录");
        findViewById(R.id.iv_titleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ScoreRecordFragmentYY.newInstance(1, false));
        fragments.add(ScoreRecordFragmentYY.newInstance(2, false));
        SViewPager vp = (SViewPager) findViewById(R.id.vp);
        vp.setAdapter(new VpAdapter(this, getSupportFragmentManager(), fragments,
                new String[]{"充值记录", "消费记录"}, null));
        vp.setCurrentItem(getIntent().getIntExtra("index", 0));
        ((SlidingTabLayout) findViewById(R.id.tab)).setViewPager(vp);
    }
}
