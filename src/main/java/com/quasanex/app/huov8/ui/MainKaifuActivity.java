package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov8.ui.fragment.KaifuTypeFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

/**
 * 开服
 */

public class MainKaifuActivity extends ImmerseActivity {

    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_kaifu)
    SViewPager vpKaifu;

    private String[] titles = {"今日开服", "即将开服", "历史开服"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_kaifu);
        // Binding has to run after setContentView because it looks the fields up in the inflated
        // layout; setupUI reads them, so it has to come after the binding.
        ButterKnife.bind(MainKaifuActivity.this);
        setupUI();
    }

    private void setupUI() {
        tvTitleName.setText("开服");
        vpKaifu.setCanScroll(true);
        // A limit of 3 covers every page of the three, so once created all tab fragments stay
        // alive while switching.
        vpKaifu.setOffscreenPageLimit(3);
        vpKaifu.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The position runs 0 to 2 in the order of titles, and KaifuTypeFragment has to
                // read the index the same way.
                return KaifuTypeFragment.newInstance(position);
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
        // The tab strip reads the page count and titles from the adapter, so it must be attached
        // after setAdapter.
        tabLayout.setViewPager(vpKaifu);
    }

    @OnClick({R.id.iv_titleLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
        }
    }

    public static void start(Context context){
        Intent starter = new Intent(context, MainKaifuActivity.class);
        context.startActivity(starter);
    }
}
