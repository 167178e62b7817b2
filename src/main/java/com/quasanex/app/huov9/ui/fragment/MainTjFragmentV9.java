/*
 * Builds the home recommendation screen: a banner carousel, five navigation slots, a list of
 * recommendation, topic and guess-like rows, and an unread-message badge. Each data set is read
 * from ACache under its own key and is fetched over HTTP only when that key is empty; after a
 * successful first-page fetch it is cached as JSON. onCreateViewLazy runs setupUI, which wires the
 * list to an MVCSwipeRefreshHelper with this fragment as its AdvRefreshListener, then may show a
 * first-run guide, and then loads the banner through initBanner and bannerMenu. getSpecialData and
 * getGuessLikeData fill the recommend, specialData and guessLike fields, and each then calls
 * updateHomeData to rebuild the shared items list from whatever has arrived. onResumeLazy fetches
 * the message count again on every resume.
 */
package com.quasanex.app.huov9.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quasanex.app.cache.ACache;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.HomePage1Data;
import com.quasanex.app.huov7.model.MessageEvent;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;
import com.quasanex.app.huov7.ui.GameListActivity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.MessageActivity;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov8.model.SpecialListBean;
import com.quasanex.app.huov8.provider.SpecialListProvider;
import com.quasanex.app.huov8.ui.MainKaifuActivity;
import com.quasanex.app.huov8.ui.SearchGameActivity;
import com.quasanex.app.huov9.adapter.BannerAdapter;
import com.quasanex.app.huov9.adapter.GuessLikeProvider;
import com.quasanex.app.huov9.adapter.RecommendAdapter;
import com.quasanex.app.huov9.model.GuessLikeModel;
import com.quasanex.app.huov9.model.HomeSpecialModel;
import com.quasanex.app.huov9.model.HomeTableModel;
import com.quasanex.app.huov9.model.MessageCntModel;
import com.quasanex.app.huov9.ui.GameCategoryActivity;
import com.quasanex.app.huov9.ui.MainHotListActivity;
import com.quasanex.app.huov9.view.badge.BadgeView;
import com.quasanex.app.huov9.view.banner.BannerLayout;
import com.quasanex.app.huov9.view.guidelibrary.Guide;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpCallbackUtil;
import com.game.sdk.http.HttpParam;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.google.gson.Gson;
import com.kymjs.rxvolley.RxVolley;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页推荐
 */
public class MainTjFragmentV9 extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.ll_game_category)
    LinearLayout llGameCategory;
    @BindView(R.id.ll_rank)
    LinearLayout llRank;
    @BindView(R.id.ll_kaifu)
    LinearLayout llKaifu;
    @BindView(R.id.ll_sign_in)
    LinearLayout llSignIn;
    @BindView(R.id.iv_netease)
    ImageView ivNetease;
    @BindView(R.id.ll_netease)
    LinearLayout llNetease;
    @BindView(R.id.tv_netease_game)
    TextView tvNeteaseGame;
    /**
     * Set in onAttach and used as the Context for caches, requests, Glide and screen starts, so
     * every load assumes the fragment is attached.
     */
    private MainActivity activity;
    private LinearLayoutManager layoutManager;

    @BindView(R.id.banner)
    BannerLayout banner;

    /**
     * Backed by items; it is handed to baseRefreshLayout in setupUI, which then fills it through
     * resultLoadData.
     */
    private MultiTypeAdapter multiTypeAdapter;
    private BaseRefreshLayout baseRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The one list behind the adapter; updateHomeData clears it and passes it with the new rows to
     * the refresh helper, so no other code should keep its own copy of the rows.
     */
    Items items = new Items();

    HomePage1Data.DataBean homePage1Data;

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    private BannerAdapter adapter;
    /**
     * Either set from a fresh response or parsed from bannerJson in bannerMenu; once set, later
     * bannerMenu calls reuse it instead of parsing the cache again.
     */
    private HomeTableModel.DataBean homeData;
    private HomeSpecialModel.DataBean.BannerBean recommend;
    private List<HomeSpecialModel.DataBean.TopicsBean> specialData;

    /**
     * Raw cached banner JSON; initBanner reads it, and bannerMenu uses it only when homeData is
     * still null.
     */
    private String bannerJson;
    private GuessLikeModel guessLike;
    private String guessLikeJson;

    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    SpecialListBean specialListBean;

    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.iv_game_category)
    ImageView ivGameCategory;
    @BindView(R.id.iv_rank)
    ImageView ivRank;
    @BindView(R.id.iv_kaifu)
    ImageView ivKaifu;
    @BindView(R.id.iv_sign_in)
    ImageView ivSignIn;
    @BindView(R.id.tv_game_search)
    TextView tvGameSearch;
    @BindView(R.id.tv_game_category)
    TextView tvGameCategory;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_kaifu)
    TextView tvKaifu;
    @BindView(R.id.tv_sign_in)
    TextView tvSignIn;

    @BindView(R.id.badge)
    BadgeView badge;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    private String specialJson;
    /** The FN005 navigation entry, drawn in the ll_netease slot; null until the entries are in. */
    private HomeTableModel.DataBean.NavigationsBean neteaseNavigation;

    /**
     * Function codes from the navigation response, each tied to one fixed slot: FN001 sign-in,
     * FN002 rank, FN003 kaifu, FN004 category, FN005 the ll_netease slot.
     */
    private static final String FN001="FN001";
    private static final String FN002="FN002";
    private static final String FN003="FN003";
    private static final String FN004="FN004";
    private static final String FN005="FN005";
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment can only be attached to a MainActivity; any other host
        // throws ClassCastException here.
        activity = (MainActivity) context;
    }

    /**
     * One list per fragment, so no guide step keeps the views of an earlier one. The same list is
     * passed to RecommendAdapter in setupUI.
     */
    private List<Guide.ViewParams> views = new ArrayList<>(); //引导视图列表

    /**
     * Updated on every scroll with the list's vertical offset in pixels; scrolling back to the top
     * sets it to 0 again.
     */
    private int mDistanceY = 0;
    /**
     * Per-instance flag, so the guide shows at most once for each fragment instance even if its
     * view is created again; the AppLoginControl.isFirstRun check must also hold.
     */
    private boolean isFirstRun = true;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_main_tj_v9);
        // setupUI must run before initBanner and the guide, since it creates baseRefreshLayout,
        // which the banner callback's empty-data branch calls.
        setupUI();

        // newbie guide
        if (AppLoginControl.isFirstRun() && isFirstRun) {
            isFirstRun = false;
            views.clear();
            // Offsets are given in dp and scaled to pixels; with density 2.0, offX becomes 30 px
            // and offY becomes -480 px.
            float density = getResources().getDisplayMetrics().density;

            Guide.ViewParams signIn = new Guide.ViewParams(findViewById(R.id
                    .iv_sign_in));
            signIn.guideRes = R.mipmap.guide_sign;
            signIn.state = Guide.State.CIRCLE;
            signIn.offX = (int) (15 * density);
            signIn.offY = (int) (-240 * density);
            views.add(signIn);

            // 通过建造者模式构建引导页视图数据并显示
            Guide.Builder builder = new Guide.Builder(activity)
                    .backgroundColor(0xcc000000) //背景色
                    .oneByOne(true) //单个绘制
                    .outsideTouchable(true) //外部可触摸
                    .guideViews(views);

            Guide guide = builder.build();
            guide.show();
        }

        initBanner();
    }


    private void initBanner() {
        // A non-empty cached string skips the network entirely, so banner and navigation content
        // only changes once the cache is cleared.
        bannerJson = ACache.get(activity).getAsString("home_banner_data");
        if (TextUtils.isEmpty(bannerJson)) {
            Map<String, Object> map = new HashMap<>();
            HttpParam httpParam = new HttpParam(map);
            HttpCallbackUtil<HomeTableModel> bannerCallback = new HttpCallbackUtil<HomeTableModel>(activity, HomeTableModel.class) {
                @Override
                public void onDataSuccess(HomeTableModel homeTableModel) {
                    // Only a response with data is cached; an empty one goes to the refresh helper
                    // with no rows, and nothing is cached.
                    if (homeTableModel.getData() != null) {
                        homeData = homeTableModel.getData();
                        ACache.get(activity).put("home_banner_data", new Gson().toJson(homeData));

                        bannerMenu();

                    } else {
                        baseRefreshLayout.resultLoadData(items, null, 1);
                    }
                }
            };

            RxVolley.jsonGet("http://203.0.113.10/369GPM/query/navigate", httpParam.getHttpParams(), bannerCallback);
        }else {
            bannerMenu();
        }
    }

    private void setupUI() {

        // Must exist before refresh(), and before any callback that calls resultLoadData.
        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);

        multiTypeAdapter = new MultiTypeAdapter(items);
        // The global pool is applied first, and then the three row types are registered;
        // updateHomeData only ever adds these three classes.
        multiTypeAdapter.applyGlobalMultiTypePool();
        // Receives the same views list that the guide uses, so the adapter and the guide share
        // guide steps.
        multiTypeAdapter.register(HomeSpecialModel.DataBean.BannerBean.class, new RecommendAdapter(views));
        multiTypeAdapter.register(HomeSpecialModel.DataBean.TopicsBean.class, new SpecialListProvider());

        GuessLikeProvider guessLikeProvider = new GuessLikeProvider();
        multiTypeAdapter.register(GuessLikeModel.class, guessLikeProvider);

        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        // 解决自动抢夺焦点问题
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        multiTypeAdapter.notifyDataSetChanged();
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.setAdapter(multiTypeAdapter);

        // Starts the first load through the helper; this fragment is already set as its listener
        // and adapter on the lines above.
        baseRefreshLayout.refresh();

        // The sticky event may not exist yet, and onMessageEvent returns at once on null.
        onMessageEvent(EventBus.getDefault().getStickyEvent(MessageEvent.class));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 记录列表当前的垂直滚动偏移量
                mDistanceY = recyclerView.computeVerticalScrollOffset();
                L.e("mDistanceY",mDistanceY);
            }
        });

        guessLikeProvider.setRefreshGuessListener(new GuessLikeProvider.RefreshGuessListener() {
            @Override
            public void refresh() {
                // Clears every ACache entry, not only the guess-like key, so later loads of the
                // banner and topic data also go to the network.
                ACache.get(activity).clear();
                // With the cache now empty, this always sends a request unless the swipe indicator
                // is showing, in which case getGuessLikeData only hides it and returns.
                getGuessLikeData(1);
                multiTypeAdapter.notifyDataSetChanged();

                MobclickAgent.onEvent(activity, "click_change");
            }
        });
    }

    @Override
    public void getPageData(int page) {
        // Reset on each page load; nothing shown here reads it afterwards.
        specialListBean = null;
        // Order matters: getSpecialData runs first and, if the swipe indicator is showing, hides
        // it and goes on to load, so getGuessLikeData then finds it off and loads too.
        getSpecialData(page);
        getGuessLikeData(page);
    }

    private void bannerMenu() {
        // Autoplay is turned on before the adapter is set, on both the cached path and the fresh
        // path.
        banner.setAutoPlaying(true);
        if (homeData == null) {
            homeData = new Gson().fromJson(bannerJson, HomeTableModel.DataBean.class);
        }

        banner.setAdapter(adapter = new BannerAdapter(activity, homeData.getBanners()));
        adapter.setOnBannerItemClickListener(position -> {
            // The banner's targetId is turned into a String for the detail screen; the click looks
            // up homeData at click time, not the list it was built with.
            GameDetailV8Activity.start(activity, homeData.getBanners().get(position).getTargetId() + "");
        });

        // Each entry goes to its slot by func code; a code outside FN001 to FN005 is ignored, and
        // if a code appears twice, the later entry overwrites the slot.
        for (HomeTableModel.DataBean.NavigationsBean navigationsBean : homeData.getNavigations()) {
            switch (navigationsBean.getFunc()){
                case FN001:
                    // The image path from the response is appended to a fixed host prefix, and the
                    // memory cache is skipped, so every call decodes the image again.
                    Glide.with(activity)
                            .load("http://static.example" + navigationsBean.getImg())
                            .asBitmap()
                            .skipMemoryCache(true)
                            .into(ivSignIn);
                    tvSignIn.setText(navigationsBean.getName());
                    break;
                case FN002:
                    Glide.with(activity)
                            .load("http://static.example" + navigationsBean.getImg())
                            .asBitmap()
                            .skipMemoryCache(true)
                            .into(ivRank);
                    tvRank.setText(navigationsBean.getName());
                    break;
                case FN003:
                    Glide.with(activity)
                            .load("http://static.example" + navigationsBean.getImg())
                            .asBitmap()
                            .skipMemoryCache(true)
                            .into(ivKaifu);
                    tvKaifu.setText(navigationsBean.getName());
                    break;
                case FN004:
                    Glide.with(activity)
                            .load("http://static.example" + navigationsBean.getImg())
                            .asBitmap()
                            .skipMemoryCache(true)
                            .into(ivGameCategory);
                    tvGameCategory.setText(navigationsBean.getName());
                    break;
                case FN005:
                    Glide.with(activity)
                            .load("http://static.example" + navigationsBean.getImg())
                            .asBitmap()
                            .skipMemoryCache(true)
                            .into(ivNetease);
                    tvNeteaseGame.setText(navigationsBean.getName());
                    // Kept so the ll_netease click can open this entry; no other slot keeps its
                    // entry.
                    neteaseNavigation = navigationsBean;
                    break;
            }
        }
    }

    private void getGuessLikeData(int page) {
        // If the indicator is on, this call only hides it and loads nothing; getPageData relies on
        // getSpecialData having already hidden it.
        if (swrefresh.isRefreshing()) {
            swrefresh.setRefreshing(false);
            return;

        }

        if (banner.isPlaying()) {
            banner.setAutoPlaying(true);
        }

        guessLikeJson = ACache.get(activity).getAsString("home_guesslike_data");
        if (TextUtils.isEmpty(guessLikeJson)) {

            Map<String, Object> map = new HashMap<>();
            // Sends the member id and asks for 6 recommendations.
            map.put("memId", AppLoginControl.getMemId());
            map.put("n", 6);
            HttpParam httpParam = new HttpParam(map);
            HttpCallbackUtil<GuessLikeModel> guessLikeCallback = new HttpCallbackUtil<GuessLikeModel>(activity, GuessLikeModel.class) {
                @Override
                public void onDataSuccess(GuessLikeModel guessLikeModel) {
                    if (guessLikeModel.getData() != null) {
                        // Only page 1 stores, shows and caches the result; any other page reports
                        // no rows to the helper.
                        if (page == 1) {
                            guessLike = guessLikeModel;
                            cacheGuessLike();
                            ACache.get(activity).put("home_guesslike_data", new Gson().toJson(guessLikeModel));
                        } else {
                            baseRefreshLayout.resultLoadData(items, null, 1);
                        }
                    }
                }
            };
            RxVolley.jsonPost("http://203.0.113.10/369GPM/query/guestRecos",
                    httpParam.getHttpParams(), guessLikeCallback);
        } else {
            cacheGuessLike();
        }
    }

    private void cacheGuessLike() {
        // An in-memory guessLike wins over the cached string, so the JSON is parsed only when the
        // field is empty.
        if (guessLike == null) {
            guessLike = new Gson().fromJson(guessLikeJson, GuessLikeModel.class);
        }

        updateHomeData();
    }

    private void getSpecialData(int page) {
        // A showing swipe indicator is turned off; the topics load either way.
        if (swrefresh.isRefreshing()) {
            swrefresh.setRefreshing(false);
        }

        specialJson = ACache.get(activity).getAsString("home_special_data");
        // Like the banner, a non-empty cache entry means no request is made.
        if (TextUtils.isEmpty(specialJson)) {

            Map<String, Object> map = new HashMap<>();
            HttpParam httpParam = new HttpParam(map);
            HttpCallbackUtil<HomeSpecialModel> specialCallback = new HttpCallbackUtil<HomeSpecialModel>(activity, HomeSpecialModel.class) {
                @Override
                public void onDataSuccess(HomeSpecialModel homeSpecialModel) {
                    Log.w(TAG, "onDataSuccess: HomeSpecialModel " + new Gson().toJson(homeSpecialModel));

                    if (homeSpecialModel.getData() != null) {
                        // Page 1 sets both the banner row and the topics before updateHomeData
                        // runs; other pages only report no rows.
                        if (page == 1) {
                            recommend = homeSpecialModel.getData().getBanner();
                            specialData = homeSpecialModel.getData().getTopics();

                            cacheSpecialData();
                            ACache.get(activity).put("home_special_data", new Gson().toJson(homeSpecialModel));

                        } else {
                            baseRefreshLayout.resultLoadData(items, null, 1);
                        }
                    }
                }
            };

            RxVolley.jsonPost("http://203.0.113.10/369GPM/query/homeRecos",
                    httpParam.getHttpParams(), specialCallback);
        } else {
            cacheSpecialData();
        }
    }

    private void cacheSpecialData() {
        // The cache is parsed only when both fields are empty; if either one is already set from a
        // response, the cached string is not read.
        if (recommend == null && specialData == null) {
            HomeSpecialModel homeSpecialModel = new Gson().fromJson(specialJson, HomeSpecialModel.class);

            if (homeSpecialModel != null){
                recommend = homeSpecialModel.getData().getBanner();
                specialData = homeSpecialModel.getData().getTopics();
            }
        }


        updateHomeData();
    }


    /**
     * Runs after each of the two page loads, so the list is rebuilt twice per refresh, each time
     * with whatever has arrived so far.
     */
    private void updateHomeData() {

        // Rows always come in this order: one banner row, then the topics, then one guess-like
        // row. Any missing part becomes an empty placeholder, so each section keeps a row. For
        // example, no banner, 3 topics and a guess-like model give 5 rows: an empty BannerBean,
        // the 3 topics, and the model.
        Items temp = new Items();

        if (recommend != null) {
            temp.add(recommend);
        }else {
            temp.add(new HomeSpecialModel.DataBean.BannerBean());
        }

        if (specialData != null) {
            temp.addAll(specialData);
        }else {
            temp.add(new HomeSpecialModel.DataBean.TopicsBean());
        }

        if (guessLike != null){
            temp.add(guessLike);
        }else {
            temp.add(new GuessLikeModel());
        }

        // items is emptied before the call, and the new rows are passed separately as page 1.
        items.clear();
        baseRefreshLayout.resultLoadData(items, temp, 1);


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Callers may pass no event, as setupUI does with a missing sticky event.
        if (messageEvent == null) {
            return;
        }
        // 个人中心消息
        if (messageEvent.getAct_newmsg() != 2) {
            // 系统消息
            messageEvent.getSys_newmsg();
        }
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Paired with onPageEnd in onPauseLazy, so analytics time this page only while it is
        // resumed.
        MobclickAgent.onPageStart(this.getClass().getName());
        // The badge is refreshed on every resume, not only on first load.
        getMessageData();
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        MobclickAgent.onPageEnd(this.getClass().getName());
    }

    private void getMessageData() {
        BaseRequestBean requestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<MessageCntModel> messageCallback = new HttpCallbackDecode<MessageCntModel>(activity, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(MessageCntModel data) {
                Log.w(TAG, "onDataSuccess: " + new Gson().toJson(data));

                if (data != null){
                    // Counts from 1 to 99 are shown as is, anything higher is capped, and zero or
                    // a negative count hides the badge and clears its text. For example, 7 shows
                    // "7" and 150 shows "99+".
                    if (data.getCnt() > 0 && data.getCnt() <= 99){
                        badge.setVisibility(View.VISIBLE);
                        badge.setText(data.getCnt()+"");
                    }else if (data.getCnt() > 99){
                        badge.setVisibility(View.VISIBLE);
                        badge.setText("99+");
                    }else{
                        badge.setVisibility(View.GONE);
                        badge.setText("");
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                Log.w(TAG, "code :" + code + ", msg:" + msg);
            }
        };
        // This request runs with no loading dialog and the dialog cannot be cancelled; failures
        // are only logged after the base handling.
        messageCallback.setShowTs(true);
        messageCallback.setLoadingCancel(false);
        messageCallback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("/user/msg/cnt"), httpParamsBuild.getHttpParams(), messageCallback);
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
    }

    @OnClick({R.id.iv_msg, R.id.ll_game_category, R.id.ll_rank, R.id.ll_kaifu, R.id.ll_sign_in, R.id.tv_game_search,
            R.id.ll_netease})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_msg:
                MessageActivity.start(activity, 1);

                MobclickAgent.onEvent(activity, "click_message");
                break;
            case R.id.ll_game_category:
                GameCategoryActivity.start(activity);

                MobclickAgent.onEvent(activity, "click_assortment");
                break;
            case R.id.ll_rank:
                MainHotListActivity.start(activity);

                MobclickAgent.onEvent(activity, "click_rank");
                break;
            case R.id.ll_kaifu:
                MainKaifuActivity.start(activity);

                MobclickAgent.onEvent(activity, "click_new_game");
                break;
            case R.id.ll_sign_in:
                // Sign-in opens no screen; it switches MainActivity to its fragment at index 2.
                activity.switchGameFragment(2);

                MobclickAgent.onEvent(activity, "click_sign");
                break;
            case R.id.ll_netease:
                // Opens the FN005 entry that bannerMenu drew in this slot; nothing before it is in.
                if (neteaseNavigation == null) {
                    break;
                }
                // Passes the entry's name and speciallist with zeros for the five numeric
                // arguments; unlike the other slots, this click sends no analytics event.
                GameListActivity.start(activity, neteaseNavigation.getName(),
                        0, 0, 0, 0,0,
                        neteaseNavigation.getSpeciallist(),null);
                break;

            case R.id.tv_game_search:
                SearchGameActivity.start(activity, "game");

                MobclickAgent.onEvent(activity, "click_search");
                break;
        }
    }



}
