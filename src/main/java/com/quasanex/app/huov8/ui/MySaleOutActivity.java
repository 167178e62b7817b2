package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov8.ui.fragment.SaleOutFragment;

/**
 * 我卖出的
 */
public class MySaleOutActivity extends ImmerseActivity {

    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.sliding_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;

    private String[] titles = new String[]{"全部","正在卖出","已经卖出"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sale_out);
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {
        tvTitleName.setText("我卖出的");
        // The limit equals the page count. That keeps all three fragments attached, so the state
        // adapter does not destroy and recreate them on swipe.
        vp.setOffscreenPageLimit(titles.length);
        vp.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The position follows the titles order: 0 all, 1 selling, 2 sold.
                return SaleOutFragment.newInstance(position);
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
        // setupWithViewPager builds the tabs from getPageTitle, so it has to follow setAdapter.
        tabLayout.setupWithViewPager(vp);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The "pos" extra defaults to 0, the first tab. ViewPager clamps an out-of-range index to
        // 0..2.
        vp.setCurrentItem(getIntent().getIntExtra("pos",0));
    }

    /**
     * The pos value is a tab index in the titles order.
     */
    public static void start(Context context, int pos) {
        Intent starter = new Intent(context, MySaleOutActivity.class);
        starter.putExtra("pos",pos);
        context.startActivity(starter);
    }

    @OnClick(R.id.iv_titleLeft)
    public void titleLeft(){
        finish();
    }

}
