/*
 * Shows three record lists as swipeable tabs under a title bar. Each page is a
 * ScoreRecordFragmentYY created with its tab position and false. The titles array sets both the
 * page count and the tab labels. The back icon finishes the activity.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.ScoreRecordFragmentYY;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

/**
 * 记录明细页面
 */
public class RecordDetailActivity extends ImmerseActivity {

    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    SViewPager vp;
    private String[] titles = {"钛豆记录", "钛币记录", "兑换记录"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitleName.setText("记录明细");


        // The offscreen limit equals the number of titles, so all three pages stay alive once
        // created instead of being rebuilt on swipe.
        vp.setOffscreenPageLimit(titles.length);
        vp.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // The fragment receives the same position that picks its tab title from titles.
                return ScoreRecordFragmentYY.newInstance(position, false);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Called after setAdapter so the tab strip can read the page count and titles from the
        // pager's adapter.
        tab.setViewPager(vp);

    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, RecordDetailActivity.class));
    }

    @OnClick(R.id.iv_titleLeft)
    public void actionLeft() {
        finish();
    }
}
