/*
 * Shows the user's cards in a two-tab pager, where each page is a BusinessCardFragment made for
 * that tab's position. onCreate inflates the layout, binds the views, sets the title and then
 * builds the pager in setUI. The back arrow closes the screen.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.BusinessCardFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

public class MineCardActivity extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_card)
    SViewPager vpCard;

    /**
     * Tab titles. Their count sets the page count, so adding a title adds a page and a fragment
     * position.
     */
    private String[] titles = {"已使用", "未使用"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_card);
        // Binding must come before any view field is used, since the fields stay null until then.
        ButterKnife.bind(this);
        tvTitleName.setText(getResources().getString(R.string.mine_card));
        setUI();
    }

    private void setUI() {
        vpCard.setCanScroll(true);
        vpCard.setOffscreenPageLimit(3);
        vpCard.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions here run 0 and 1, one per title, and the fragment is told which one it
                // shows.
                return BusinessCardFragment.newInstance(position);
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
        // Runs after setAdapter so the tab strip can read the page count and titles from the
        // adapter.
        tabLayout.setViewPager(vpCard);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, MineCardActivity.class);
        context.startActivity(starter);
    }

    @OnClick(R.id.iv_titleLeft)
    public void onViewClicked() {
        this.finish();
    }
}
