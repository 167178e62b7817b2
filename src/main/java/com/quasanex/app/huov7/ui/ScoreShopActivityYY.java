/*
 * Shows a points shop screen: the title bar shows the user's current points, and a tab strip over
 * a swipeable pager holds one page per shop category fetched from the server. onCreate binds the
 * views, registers with EventBus, asks the presenter for the category list and fetches the user
 * details. The category response comes back into obtainData under the same url key. obtainData
 * builds one fragment, title and icon string per category, in the same order, and then calls
 * setTopUi to attach the adapter and tabs. Each UserEvent posted on the bus fetches the user
 * details again and refreshes the points text.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ShopTypeModel;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.provider.YoutayShopTypeAdapter;
import com.quasanex.app.huov7.ui.fragment.ScoreShopFragmentYY;
import com.quasanex.app.huov8.event.UserEvent;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.http.pad.CommonPresenter;
import com.game.sdk.http.pad.ICommonAction;
import com.game.sdk.util.AppTools;
import com.game.sdk.util.GsonUtil;
import com.google.gson.reflect.TypeToken;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.views.viewpager.SViewPager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScoreShopActivityYY extends ImmerseActivity implements ICommonAction, TabLayout.OnTabSelectedListener {


    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;

    /**
     * Built only in setTopUi, so it stays null until a category response has arrived.
     */
    private VpAdapter vpAdapter;
    /**
     * 当前积分
     */
    private double myintegral;
    /**
     * 元宝 兑换率
     */
    private int gold_convert_rate;
    private String[] titles = {"虚拟商品", "实物商品"};
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    SViewPager vp;

    /**
     * Created with this activity as its receiver, so responses to its requests reach obtainData.
     */
    private CommonPresenter presenter = new CommonPresenter(this);
    /**
     * Cleared and refilled on each category response and handed to the pager adapter; its order
     * must match titleList and drawables.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Null until the first non-null category response, and replaced by each later one.
     */
    private List<ShopTypeModel> shopTypeModels;

    /**
     * Sized anew for each category response. obtainData writes one slot per category, and each
     * index matches the fragment at the same position.
     */
    private String[] titleList = new String[10];
    /**
     * Holds each category's getCateIcon value at the same index as its title, and is replaced
     * together with titleList.
     */
    private String[] drawables = new String[10];
    private YoutayShopTypeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_shop_yy);

        // Must run before initView and updateUserInfo, because both use the bound title views,
        // which are null until bound.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so the bus does not keep a reference to a
        // destroyed activity.
        EventBus.getDefault().register(this);
        initView();
        updateUserInfo();
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_titleRight})
    public void actionClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                break;
        }
    }

    /**
     * Runs for each UserEvent posted while this activity is registered. It fetches the user
     * details again rather than reading data from the event.
     */
    @Subscribe
    public void userEvent(UserEvent event) {
        updateUserInfo();
    }

    /**
     * 获取用户信息并显示当前积分
     */
    private void updateUserInfo() {
        BaseRequestBean requestBean = new BaseRequestBean();
        // One build supplies the auth key to the callback and the HTTP params to the post, so the
        // request and its response handling share the same key.
        final HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpNoLoginCallbackDecode<UserInfoResultBean> callback = new HttpNoLoginCallbackDecode<UserInfoResultBean>(mActivity,paramsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean userinfo) {
                // A null result leaves the stored points and the shown text as they were.
                if(userinfo != null){
                    setUserInfo(userinfo);

                    // Going through the value's string form and toPlainString avoids scientific
                    // notation. For example, a value printed as "1.0E7" is shown as "10000000".
                    tvTitleRight.setText(new BigDecimal(String.valueOf(userinfo.getMyintegral())).toPlainString());
                }
            }
        };
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/detail"), paramsBuild.getHttpParams(), callback);
    }

    /**
     * 设置用户信息
     */
    private void setUserInfo(UserInfoResultBean userinfo) {
        myintegral = userinfo.getMyintegral();
        gold_convert_rate = userinfo.getGold_convert_rate();
    }

    private void initView() {
        tvTitleName.setText("钛豆商城");
        tvTitleRight.setVisibility(View.VISIBLE);

        // The TypeToken carries the generic list type, so the response can arrive as a
        // List<ShopTypeModel>; the cast in obtainData depends on this.
        presenter.invokeInterfaceObtainData("query/cate", AppTools.toMap(), new TypeToken<List<ShopTypeModel>>() {
        });
    }

    private void setTopUi() {
        if (tabLayout.getTabCount() > 0) {
            tabLayout.getTabAt(0).select();
        }
        // obtainData allocates new title and icon arrays on each response, so a new adapter is
        // built each time to hold the current arrays and fragments.
        vpAdapter = new VpAdapter(mContext, getSupportFragmentManager(), fragments, titleList,drawables);
        // Keeps up to three pages on each side of the current one alive. With four or fewer
        // categories, no page fragment is destroyed while swiping.
        vp.setOffscreenPageLimit(3);
        vp.setCanScroll(true);
        vp.setAdapter(vpAdapter);
        // setupWithViewPager rebuilds the tab strip from the adapter's pages, so the loop below
        // walks the adapter's tabs.
        tabLayout.setupWithViewPager(vp);

        // Each tab gets the adapter's custom view for the same index, which matches that
        // position's fragment and title.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(vpAdapter.getTabView(i));
        }
    }

    private void setCurrentItem(int position) {
        vp.setCurrentItem(position);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ScoreShopActivityYY.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void obtainData(Object data, String interfaceUrl, String code) {
        // Only the "query/cate" key is handled; responses for any other url are ignored.
        switch (interfaceUrl){
            case "query/cate":
                // Returning before fragments.clear() keeps the current pages when the response has
                // no data.
                if(null == data){
                    return;
                }
                fragments.clear();
                // This unchecked cast relies on the TypeToken given with the request in initView.
                shopTypeModels = (List<ShopTypeModel>) data;
                if (shopTypeModels.size() > 1) {
                    // Guarded so that reading indexes 0 and 1 cannot go out of range with fewer
                    // than two categories.
                    Log.w(TAG, "initView:" + shopTypeModels.get(0).getGoodCounts()+", "+shopTypeModels.get(1).getGoodCounts());
                }
                // Sized to the response. For example, three categories give arrays of length 3 and
                // three fragments, filled at indexes 0 to 2 by the loop.
                titleList = new String[shopTypeModels.size()];
                drawables = new String[shopTypeModels.size()];
                for (int i = 0; i < shopTypeModels.size(); i++) {
                    tabLayout.addTab(tabLayout.newTab().setText(shopTypeModels.get(i).getCateName()).setIcon(R.mipmap.all));
                    titleList[i] = shopTypeModels.get(i).getCateName();
                    drawables[i] = shopTypeModels.get(i).getCateIcon();
                    fragments.add(ScoreShopFragmentYY.newInstance(shopTypeModels.get(i)));
                }

                setTopUi();
                break;
        }
    }

    private int drawable;
    private int getTabIcon(int position){

        switch (shopTypeModels.get(position).getCateNum()){
            case "G00":
                drawable = R.mipmap.all;
                break;
            case "G01":
                drawable = R.mipmap.btn_today;
                break;
            case "G02":
                drawable = R.mipmap.btn_year;
                break;
            case "G03":
                drawable = R.mipmap.btn_digital;
                break;
            case "G04":
                drawable = R.mipmap.btn_game;
                break;
            case "G05":
                drawable = R.mipmap.btn_guard;
                break;
            case "G06":
                drawable = R.mipmap.btn_daily;
                break;
            case "G07":
                drawable = R.mipmap.btn_choiceness;
                break;
            case "G08":
                drawable = R.mipmap.btn_life;
                break;
            case "G09":
                drawable = R.mipmap.children_toy;
                break;
            default:
                drawable = R.mipmap.ic_launcher;
                break;
        }

        return drawable;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager to the page at the selected tab's index, which is the same index as that
        // category's fragment.
        vp.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
