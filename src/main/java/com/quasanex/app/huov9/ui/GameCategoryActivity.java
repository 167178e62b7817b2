/*
 * Shows game categories as swipeable tabs loaded from a server, plus a dialog for jumping to a
 * tab. onCreate posts a JSON request. Only a successful response with non-null data stores the
 * list in mData and builds the pager through setupUi: one CategoryListFragment per entry, keyed by
 * its id and titled by its title. The tab strip is attached to the pager after the adapter is set,
 * so it reads the titles from it. Tapping the more-columns bar opens GameCategoryDialog below the
 * title area and switches to whichever tab index the dialog reports.
 */
package com.quasanex.app.huov9.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov9.model.GameTopPicModel;
import com.quasanex.app.huov9.ui.dialog.GameCategoryDialog;
import com.quasanex.app.huov9.ui.fragment.CategoryListFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.game.sdk.http.HttpCallbackUtil;
import com.game.sdk.http.HttpParam;
import com.google.gson.Gson;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.views.viewpager.SViewPager;

import java.util.HashMap;
import java.util.List;

public class GameCategoryActivity extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.shade_left)
    ImageView shadeLeft;
    @BindView(R.id.shade_right)
    ImageView shadeRight;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.ll_more_columns)
    LinearLayout llMoreColumns;
    @BindView(R.id.vp_hot)
    SViewPager vpHot;
    @BindView(R.id.activity_message)
    LinearLayout activityMessage;

    /**
     * Category list from the last successful response; it stays null until then and is passed
     * as-is to the dialog.
     */
    private List<GameTopPicModel.DataBean> mData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_category);
        ButterKnife.bind(this);
        HttpParam httpParam = new HttpParam(new HashMap<String, String>());
        HttpCallbackUtil callbackUtil = new HttpCallbackUtil<GameTopPicModel>(this, GameTopPicModel.class) {
            @Override
            public void onDataSuccess(GameTopPicModel data) {
                // A response without a data list leaves the screen with no title and no pages.
                if (data.getData() != null) {
                    mData = data.getData();
                    Log.w(TAG, "onDataSuccess: mData" + new Gson().toJson(mData));
                    setupUi(data.getData());
                }
            }
        };
        RxVolley.jsonPost("http://203.0.113.10/api/query/gameTopic", httpParam.getHttpParams(), callbackUtil);
    }

    private void setupUi(final List<GameTopPicModel.DataBean> data) {
        tvTitleName.setText("游戏分类");
        vpHot.setCanScroll(true);
        // Keeps every category page loaded, so switching tabs does not rebuild fragments.
        vpHot.setOffscreenPageLimit(data.size());
        vpHot.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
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
        // Must follow setAdapter, because the tab strip builds its tabs from the adapter's count
        // and page titles.
        tabLayout.setViewPager(vpHot);
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, GameCategoryActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_titleLeft, R.id.ll_more_columns})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.ll_more_columns:
                // Looks up the platform's status bar height resource; 60 px is the fallback when
                // it is not found.
                int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
                int statusBarHeight = 60;
                if (resourceId > 0) {
                    statusBarHeight = mContext.getResources().getDimensionPixelSize(resourceId);
                }
                // The offset places the dialog below the status bar, title bar and column bar,
                // e.g. 24 + 48 + 40 = 112 px.
                int offset = huoSdkRlTitle.getHeight() + llMoreColumns.getHeight() + statusBarHeight;
                final GameCategoryDialog dialog = new GameCategoryDialog(GameCategoryActivity.this, offset, mData);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                dialog.setOnClickListener(new GameCategoryDialog.GridViewOnItemClick() {
                    @Override
                    public void getItem(int item) {
                        // The dialog reports a grid index that is used directly as a tab index, so
                        // both follow the order of mData.
                        tabLayout.setCurrentTab(item);
                        dialog.dismiss();
                    }
                });
                break;
        }
    }
}
