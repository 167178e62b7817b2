/*
 * Builds the points-store screen. On lazy view creation it requests banner ads ("adver/query") and
 * goods categories ("query/cate") through CommonPresenter. Each response comes back to obtainData,
 * keyed by that same action string. The category response builds one tab, title, icon string and
 * ScoreShopFragmentYY per category, then setupUI attaches a VpAdapter to the pager and tabs. The
 * ad response fills the banner. A banner click reads towardsUrl from the ad's resExtra JSON and
 * sends "query/goodsId", whose result opens ScoreGoodsDetailActivity. Banner autoplay follows
 * fragment start and stop, and MobclickAgent page tracking follows resume and pause.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.model.AppAdModel;
import com.quasanex.app.huov7.model.GoodsIdModel;
import com.quasanex.app.huov7.model.SetAdListModel;
import com.quasanex.app.huov7.model.ShopTypeModel;
import com.quasanex.app.huov7.model.YoutayGoodsModel;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.fragment.ScoreShopFragmentYY;
import com.quasanex.app.huov9.ui.ScoreGoodsDetailActivity;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.game.sdk.http.pad.CommonPresenter;
import com.game.sdk.http.pad.ICommonAction;
import com.game.sdk.util.AppTools;
import com.google.gson.reflect.TypeToken;
import com.liang530.views.viewpager.SViewPager;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分商城
 */
public class ShopFragmentV8 extends AutoLazyFragment implements AdvRefreshListener, ICommonAction, TabLayout.OnTabSelectedListener {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.viewpager)
    SViewPager viewpager;

    /**
     * Written by getResources and returned from it.
     */
    private int drawable;
    private List<ShopTypeModel> shopTypeModels;
    private VpAdapter vpAdapter;

    /**
     * fragmentList, titleList and drawables are parallel: index i of each belongs to category i.
     * The 10-slot arrays are replaced by arrays sized to the category count when categories
     * arrive.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] titleList = new String[10];
    private String[] drawables = new String[10];

    /**
     * One instance is reused and overwritten for every banner click.
     */
    private GoodsIdModel idModel = new GoodsIdModel();

    private SetAdListModel adListModel=new SetAdListModel();
    private CommonPresenter presenter;
    private List<AppAdModel> adModels;
    private MyImageLoader mMyImageLoader;
    private MainActivity activity;
    private String towardsUrl;

    /**
     * The presenter is given this fragment as its ICommonAction, so results are delivered to
     * obtainData.
     */
    public ShopFragmentV8() {
        presenter = new CommonPresenter(this);
        mMyImageLoader = new MyImageLoader();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainActivity; any other Activity makes this cast throw
        // ClassCastException.
        activity = (MainActivity) context;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_shop_v8);
        // Runs after setContentView because the responses write into the bound banner and tab
        // views.
        getShopType();
    }

    private void getShopType() {
        //上传商城页面参数
        adListModel.setAppNum("youTai");
        // Three resource codes are sent as one comma-separated string.
        adListModel.setResNum("B001,B002,B003");
        //查询轮播图
        presenter.invokeInterfaceObtainData("adver/query", adListModel, new TypeToken<List<AppAdModel>>() {});
        //查询商品分类
        presenter.invokeInterfaceObtainData("query/cate", AppTools.toMap(), new TypeToken<List<ShopTypeModel>>() {});

    }

    /**
     * Tab 0, when there is one, is selected before anything else.
     */
    public void setupUI() {
        if (tabLayout.getTabCount() > 0) {
            tabLayout.getTabAt(0).select();
        }
        // The adapter gets the lists filled in obtainData, so this must run only after they are
        // complete.
        vpAdapter = new VpAdapter(activity, getFragmentManager(), fragmentList, titleList, drawables);
        viewpager.setOffscreenPageLimit(3);
        viewpager.setCanScroll(true);
        viewpager.setAdapter(vpAdapter);
        // setupWithViewPager repopulates the tabs from the adapter, replacing those added in
        // obtainData. The custom views are therefore applied afterwards, index for index.
        tabLayout.setupWithViewPager(viewpager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(vpAdapter.getTabView(i));
        }
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Paired with onPageEnd in onPauseLazy under the same class-name key.
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        MobclickAgent.onPageEnd(getClass().getName());
    }

    @Override
    protected void onDestroyViewLazy() {
        // Unregistering only when registered lets this run whether or not a subscription was ever
        // made.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyViewLazy();
    }


    @Override
    public void getPageData(int num) {
    }

    @Override
    public void obtainData(Object obj, String action, String msg) {
        // Each case matches an action string passed to invokeInterfaceObtainData, and the cast
        // follows the TypeToken given with that request.
        switch (action){
            case "query/cate":
                if(obj != null){
                    // Example: 4 categories give 4 titles, 4 icon strings and 4 fragments at
                    // indices 0–3.
                    fragmentList.clear();
                    shopTypeModels = (List<ShopTypeModel>) obj;
                    titleList = new String[shopTypeModels.size()];
                    drawables = new String[shopTypeModels.size()];
                    for (int i = 0; i < shopTypeModels.size(); i++) {
                        // Every tab starts with the fixed R.mipmap.all icon; the per-category icon
                        // strings go to the adapter through drawables.
                        tabLayout.addTab(tabLayout.newTab()
                                .setText(shopTypeModels.get(i).getCateName())
                                .setIcon(R.mipmap.all));
                        titleList[i] = shopTypeModels.get(i).getCateName();
                        drawables[i] = shopTypeModels.get(i).getCateIcon();
                        fragmentList.add(ScoreShopFragmentYY.newInstance(shopTypeModels.get(i)));
                    }
                    setupUI();
                }
                break;
            case "adver/query"://查询轮播图
                if(obj != null){
                    adModels = (List<AppAdModel>) obj;
                    // An empty ad list leaves the banner unconfigured.
                    if(adModels.size()>0){
                        setData(adModels);
                    }
                }
                break;
            case "query/goodsId":
                if(obj!=null){
                    YoutayGoodsModel youtayGoodsModel=(YoutayGoodsModel)obj;
                    ScoreGoodsDetailActivity.start(activity,youtayGoodsModel,"0");
                }
                break;
        }
    }

    /**
     * URLs are added in ad order, so a banner position is also an index into adModels, which the
     * click listener relies on.
     */
    private void setData(List<AppAdModel> adModels) {
        //设置样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setImageLoader(mMyImageLoader);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(2000);
        List<String> urlList=new ArrayList<>();
        for (AppAdModel adModel:adModels){
            urlList.add(adModel.getResUrl());
            Log.w(TAG, "obtainData: "+adModel.getResUrl() );
        }

        Log.w(TAG, "obtainData: "+urlList.size()+", mBanner:"+ urlList.toString());
        banner.setImages(urlList);
        banner.start();
        banner.setOnBannerListener(position -> {
            String resExtra = adModels.get(position).getResExtra();
            Log.w(TAG, "OnBannerClick: " + resExtra);
            try {
                // optString gives "" when the key is absent, so no request is sent. If resExtra is
                // not valid JSON, the exception is printed and the click does nothing. Example:
                // {"towardsUrl":"88"} sets goodsId "88" and appNum "0" and sends "query/goodsId".
                towardsUrl = new JSONObject(resExtra).optString("towardsUrl");
                Log.w(TAG, "towardsUrl: "+towardsUrl );
                if(!TextUtils.isEmpty(towardsUrl)){
                    //根据商品ID查询商品详情
                    idModel.setGoodsId(towardsUrl);
                    idModel.setAppNum("0");
                    presenter.invokeInterfaceObtainData("query/goodsId", idModel, new TypeToken<YoutayGoodsModel>() {});
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager to the page whose index matches the tab's position.
        viewpager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // Autoplay is started and stopped in step with the fragment's lazy start and stop.
        banner.startAutoPlay();
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        banner.stopAutoPlay();
    }

    private class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Loading through the application context ties the request to the application's
            // lifecycle, not the caller's.
            Glide.with(context.getApplicationContext()).load(path).override(729, 400).into(imageView);
        }
    }

    /**
     * Maps a category's number, G00 through G09, to a mipmap; any other value gives ic_launcher.
     * It reads shopTypeModels, so the category response must have arrived first.
     */
    private int getResources(int position) {
        switch (shopTypeModels.get(position).getCateNum()) {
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
        }
        return drawable;
    }
}
