/*
 * Builds the records screen. onCreate creates two ScoreRecordFragmentYY pages, one with argument 1
 * and one with 2, and hands them to a VpAdapter with the tab titles. It then selects the page from
 * the index extra and links the SlidingTabLayout to the pager. The title's back icon closes the
 * screen.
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
import com.quasanex.app.huov7.ui.fragment.ScoreRecordFragmentYY;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallet's records in two tabs, charge records (the recharge list) and spend records (the
 * goods exchanges), opening on the tab of the index given: 0 charge, 1 spend.
 */
public class UserChargeRecordActivity extends ImmerseActivity {
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    SViewPager vp;

    public static void start(Context context, int index) {
        Intent starter = new Intent(context, UserChargeRecordActivity.class);
        starter.putExtra("index", index);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_list);
        ButterKnife.bind(this);
        tvTitleName.setText("交易记录");
        List<Fragment> fragments = new ArrayList<>();
        // Pages go in list order, which has to match the titles array and the index extra: index 0
        // is this first page and index 1 the second.
        fragments.add(ScoreRecordFragmentYY.newInstance(1, false));
        fragments.add(ScoreRecordFragmentYY.newInstance(2, false));
        vp.setAdapter(new VpAdapter(this, getSupportFragmentManager(), fragments,
                new String[]{"充值记录", "消费记录"}, null));
        // A missing extra gives 0, the first tab. The page is chosen before the tab strip is
        // linked to the pager.
        vp.setCurrentItem(getIntent().getIntExtra("index", 0));
        tab.setViewPager(vp);
    }

    @OnClick(R.id.iv_titleLeft)
    public void onClick() {
        finish();
    }
}
