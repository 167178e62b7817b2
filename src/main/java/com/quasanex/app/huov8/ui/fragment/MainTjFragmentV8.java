/*
 * Builds the recommendation home feed as a swipe-refresh list. Page 1 combines a home-page
 * response (banner, text ads, option column) with the first page of a special list, and later
 * pages append more special-list entries. getPageData drives each load for the refresh helper.
 * homePage1Data and specialListBean hold the latest responses, and updateHomeData rebuilds the
 * whole list from them. On page 1 the special list is requested only after the home request
 * succeeds, so the list is drawn once without the special entries and again with them. A sticky
 * EventBus message controls a red dot.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.HomePage1Data;
import com.quasanex.app.huov7.model.MessageEvent;
import com.quasanex.app.huov7.model.SplitLine;
import com.quasanex.app.huov7.model.TjAdText;
import com.quasanex.app.huov7.model.TjAdTop;
import com.quasanex.app.huov7.model.TjColumnHead;
import com.quasanex.app.huov7.model.TjOptionColumn;
import com.quasanex.app.huov7.provider.AdImageViewProvider;
import com.quasanex.app.huov7.provider.GameItemViewProvider;
import com.quasanex.app.huov7.provider.TjAdTextViewProvider;
import com.quasanex.app.huov7.provider.TjAdTopViewProvider;
import com.quasanex.app.huov7.provider.TjColumnHeadViewProvider;
import com.quasanex.app.huov7.provider.TjOptionColumnViewProvider;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.widget.RgbValue;
import com.quasanex.app.huov8.model.SpecialListBean;
import com.quasanex.app.huov8.model.TjNewGameBook;
import com.quasanex.app.huov8.provider.SpecialListProvider;
import com.quasanex.app.huov8.provider.TjTopNewGameBookViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.log.L;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.BaseAppUtil;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推荐模块
 */
public class MainTjFragmentV8 extends AutoLazyFragment implements AdvRefreshListener {
    /**
     * Width-to-height ratio of the top banner, used by setBannerImageWH.
     */
    public static final float BANNER_WH_RATIO = 2.33F;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_redPoint)
    RoundedImageView iv_redPoint;
    private LinearLayoutManager layoutManager;

    private MultiTypeAdapter multiTypeAdapter;
    private BaseRefreshLayout baseRefreshLayout;
    /**
     * Backing list shared by the adapter and the refresh helper; it is passed as the target list
     * to every resultLoadData call.
     */
    Items items = new Items();

    /**
     * Latest vertical scroll offset of the list, updated on each scroll event.
     */
    private int mDistanceY = 0;
    private final RgbValue RGB_VALUE = RgbValue.create(249, 61, 28);
    private int statusBarHeight;
    private int toolbarHeight;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_main_tj_v8);
        // Registered here and unregistered in onDestroyViewLazy, so message events reach
        // onMessageEvent only while the view exists.
        EventBus.getDefault().register(this);
        setupUI();
    }

    private void setupUI() {
        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.applyGlobalMultiTypePool();

        // Each model class is paired with the provider that renders it. The adapter picks a row
        // layout from the class of each entry in items, so every type added in updateHomeData or
        // getSpecialData needs a registration here.
        TjAdTopViewProvider tjAdTopViewProvider = new TjAdTopViewProvider();
        setBannerImageWH(tjAdTopViewProvider);
        multiTypeAdapter.register(TjAdTop.class, tjAdTopViewProvider);
        multiTypeAdapter.register(TjColumnHead.class, new TjColumnHeadViewProvider(baseRefreshLayout));
        multiTypeAdapter.register(TjAdText.class, new TjAdTextViewProvider());
        multiTypeAdapter.register(TjOptionColumn.class, new TjOptionColumnViewProvider());
        multiTypeAdapter.register(AdImage.class, new AdImageViewProvider());
        multiTypeAdapter.register(TjNewGameBook.class, new TjTopNewGameBookViewProvider());
        multiTypeAdapter.register(GameBean.class, new GameItemViewProvider());

        // Special-list entries go into items as ListBeanX objects, both on page 1 and when later
        // pages are appended.
        multiTypeAdapter.register(SpecialListBean.DataBean.ListBeanX.class, new SpecialListProvider());


        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();

        multiTypeAdapter.notifyDataSetChanged();
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        baseRefreshLayout.refresh();

        // Applies any sticky message posted before registration, so the red dot is right on first
        // display; a null result hides the dot.
        onMessageEvent(EventBus.getDefault().getStickyEvent(MessageEvent.class));

        toolbarHeight = llTop.getBottom();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // computeVerticalScrollOffset gives the list's accumulated offset from the top
                // rather than this event's dy.
                mDistanceY = recyclerView.computeVerticalScrollOffset();
                L.e("mDistanceY", mDistanceY);

            }
        });

    }

    /**
     * The banner height is derived from the device width and BANNER_WH_RATIO, plus statusBarHeight.
     */
    private void setBannerImageWH(TjAdTopViewProvider tjAdTopViewProvider) {
        int bannerWidth =  BaseAppUtil.getDeviceWidth(getContext());
        // The float result is truncated by the cast: width 1080 gives 1080 / 2.33 = 463.5, stored
        // as 463.
        int bannerHeight = (int) (bannerWidth / BANNER_WH_RATIO);
        tjAdTopViewProvider.setBannerHeight(bannerHeight + statusBarHeight);
    }

    @Override
    public void getPageData(final int requestPageNo) {
        // Clears the previous special list so a page-1 reload first draws the home rows alone; it
        // is set again only when the page-1 special request returns entries.
        specialListBean = null;
        if (requestPageNo == 1) {
            HttpParams httpParams = AppApi.getCommonHttpParams("homepage");
            NetRequest.request(this)
                    .setParams(httpParams)
                    .get(AppApi.getUrl("homepage"), new HttpJsonCallBackDialog<HomePage1Data>() {

                        @Override
                        public void onDataSuccess(HomePage1Data data) {
                            // Missing home data ends the load with no new items and 1 as the page
                            // count.
                            if (data == null || data.getData() == null) {
                                baseRefreshLayout.resultLoadData(items, null, 1);
                                return;
                            }
                            homePage1Data = data.getData();
                            // Home rows are shown right away, and the special list is fetched only
                            // after this, so a failed home request never loads special entries.
                            updateHomeData();
                            getSpecialData(requestPageNo);
                        }

                        @Override
                        public void onJsonSuccess(int code, String message, String result) {
                            // Ends the load with no new items and a null page count, the same as
                            // onFailure.
                            baseRefreshLayout.resultLoadData(items, null, null);
                        }

                        @Override
                        public void onFailure(int code, String strMsg, String errMsg) {
                            baseRefreshLayout.resultLoadData(items, null, null);
                        }
                    });

        } else {
            // Pages after 1 only page through the special list; the page-1 rows are not cleared
            // here.
            getSpecialData(requestPageNo);
        }


    }


    private void getSpecialData(final int page) {
        // No request is sent while the swipe layout reports a refresh in progress.
        if (swrefresh.isRefreshing()) {
            return;
        }

        HttpParams httpParams = AppApi.getCommonHttpParams("game/speciallist");
        httpParams.put("page", page);
        // Asks for 5 special entries per page.
        httpParams.put("offset", 5);
        NetRequest.request(this)
                .setParams(httpParams)
                .get(AppApi.getUrl("game/speciallist"), new HttpJsonCallBackDialog<SpecialListBean>() {

                    @Override
                    public void onDataSuccess(SpecialListBean data) {
                        // A null body, a count of 0 or less, or a missing list is treated as
                        // empty.
                        if (data == null || data.getData() == null || data.getData().getCount() <= 0 || data.getData().getList() == null){
                            if (page == 1) {
                                // On page 1, empty special data still redraws the home rows, with
                                // specialListBean left null.
                                updateHomeData();
                            }else{
                                // An empty later page passes page - 1 as the page count, for
                                // example 2 when page 3 comes back empty.
                                baseRefreshLayout.resultLoadData(items, new ArrayList(), page-1);
                            }
                            return;
                        }
                        if (page == 1) {
                            // Stored before updateHomeData so the rebuild appends these entries
                            // after the home rows.
                            specialListBean = data;
                            updateHomeData();
                        } else {
                            Items itemAll = new Items();
                            itemAll.addAll(data.getData().getList());
                            // Later pages are added to items with Integer.MAX_VALUE as the page
                            // count.
                            baseRefreshLayout.resultLoadData(items, itemAll, Integer.MAX_VALUE);
                        }
                    }

                    @Override
                    public void onFailure(int code, String strMsg, String errMsg) {
                        // Any failure, on page 1 or later, ends the load with no new items.
                        baseRefreshLayout.resultLoadData(items, null, null);
                    }
                });
    }

    HomePage1Data.DataBean homePage1Data;
    SpecialListBean specialListBean;
    /**
     * Rebuilds the full list from scratch instead of appending, so it can run twice during one
     * page-1 load without duplicating rows.
     */
    private void updateHomeData() {
        Items itemAll = new Items();
        if (homePage1Data != null) {
            // The banner row is always added when home data exists, holding an empty list when the
            // response has no banner entries; the text-ad row below appears only when it has
            // entries.
            if (homePage1Data.getHometopper() != null && homePage1Data.getHometopper().getList() != null && homePage1Data.getHometopper().getList().size() > 0) {
                itemAll.add(new TjAdTop(homePage1Data.getHometopper().getList()));
            } else {
                itemAll.add(new TjAdTop(new ArrayList<>()));
            }

            if (homePage1Data.getTexthome() != null && homePage1Data.getTexthome().getList() != null && homePage1Data.getTexthome().getList().size() > 0) {
                itemAll.add(new TjAdText(homePage1Data.getTexthome().getList()));
            }

            // The option column and a divider follow the ads whenever home data exists.
            itemAll.add(new TjOptionColumn());
            itemAll.add(new SplitLine());
        }

        if (specialListBean != null) {
            // A second divider separates the home rows from the special-list entries.
            itemAll.add(new SplitLine());

            // getList is non-null here because specialListBean is only assigned after the page-1
            // emptiness check.
            itemAll.addAll(specialListBean.getData().getList());
        }

        // items is emptied first so the result replaces the previous rows.
        items.clear();
        baseRefreshLayout.resultLoadData(items, itemAll, Integer.MAX_VALUE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // The dot shows when either the act_newmsg or the sys_newmsg flag equals 2; any other
        // value or a null event hides it.
        if (messageEvent != null && (messageEvent.getAct_newmsg() == 2 || messageEvent.getSys_newmsg() == 2)) {
            iv_redPoint.setVisibility(View.VISIBLE);
        } else {
            iv_redPoint.setVisibility(View.INVISIBLE);
        }

    }


    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Page timing starts here and ends in onPauseLazy, pairing each resume with a pause.
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        MobclickAgent.onPageEnd(getClass().getName());
    }

    @Override
    protected void onDestroyViewLazy() {
        // The isRegistered check keeps unregister from being called on an instance that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyViewLazy();
    }
}
