/*
 * Loads the game categories once from query/gameTopic and builds two linked views from the same
 * list. One is a tab strip over a pager with one CategoryListFragment per category id; the other
 * is a tag cloud of the category titles. The title's right action shows or hides the tag cloud,
 * and tapping a tag switches to the tab at the same index and hides the cloud again. Until the
 * request answers with a non-null list, the pager and the tags stay empty.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.game.sdk.http.HttpCallbackUtil;
import com.game.sdk.http.HttpParam;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.views.viewpager.SViewPager;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov9.model.GameTopPicModel;
import com.quasanex.app.huov9.ui.fragment.CategoryListFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.List;

/**
 * The older game categories: one tab per category (query/gameTopic), each page its games. "全部分类"
 * shows or hides every category as a tag; a tag opens its tab.
 */
public class ClassifyGameListActivity extends ImmerseActivity {
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.tab_main_game)
    SlidingTabLayout tabMainGame;
    @BindView(R.id.vp_game)
    SViewPager vpGame;
    @BindView(R.id.activity_classify_game_list)
    LinearLayout activityClassifyGameList;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.tab_classify_recy)
    RecyclerView tabClassifyRecy;

    public static void start(Context context) {
        Intent intent = new Intent(context, ClassifyGameListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify_game_list);
        ButterKnife.bind(this);
        tvTitleName.setText("游戏分类");
        tvTitleRight.setText(R.string.all_categories);
        // The request is built from an empty map, so no field of its own is sent.
        HttpParam httpParam = new HttpParam(new HashMap<String, String>());
        RxVolley.jsonPost("http://203.0.113.10/api/query/gameTopic", httpParam.getHttpParams(),
                new HttpCallbackUtil<GameTopPicModel>(this, GameTopPicModel.class) {
                    @Override
                    public void onDataSuccess(GameTopPicModel data) {
                        // A null list leaves the screen without tabs, and no error is shown here.
                        if (data.getData() != null) {
                            setupUi(data.getData());
                        }
                    }
                });
    }

    private void setupUi(final List<GameTopPicModel.DataBean> data) {
        vpGame.setCanScroll(true);
        // The off-screen limit equals the number of categories, so every fragment is kept once
        // created; with 8 categories, all 8 pages stay alive while swiping.
        vpGame.setOffscreenPageLimit(data.size());
        // The adapter captures data, so tabs, pages and tags all index the same list in the same
        // order.
        vpGame.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only for a position whose fragment does not
                // exist yet, so each category id builds one fragment.
                return CategoryListFragment.newInstance(data.get(position).getId());
            }

            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return data.get(position).getTitle();
            }
        });
        // The tabs take their labels from getPageTitle, so setViewPager must follow setAdapter.
        tabMainGame.setViewPager(vpGame);
        flowlayout.setAdapter(new TagAdapter<GameTopPicModel.DataBean>(data) {
            @Override
            public View getView(FlowLayout parent, int position, GameTopPicModel.DataBean category) {
                TextView tag = new TextView(mContext);
                // Padding is in pixels, so the tag size differs between screen densities.
                tag.setPadding(24, 12, 24, 12);
                tag.setText(category.getTitle());
                return tag;
            }
        });
        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A tag's position equals its tab's position because both come from data in the
                // same order; the third tag selects the third tab.
                tabMainGame.setCurrentTab(position);
                flowlayout.setVisibility(View.GONE);
                // Returning true marks the tap as handled by this listener.
                return true;
            }
        });
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_titleRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                // Toggles between VISIBLE and GONE; any other state, such as INVISIBLE, becomes
                // VISIBLE.
                flowlayout.setVisibility(flowlayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }
}
