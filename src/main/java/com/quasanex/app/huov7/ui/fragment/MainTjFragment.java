/*
 * Fills a RecyclerView with a mixed list of home entries fetched from the "homepage" endpoint and
 * fades a top bar in as the list scrolls. onCreateViewLazy sizes the bar to include the status
 * bar, then setupUI maps each item class to a view provider, hands the adapter to a refresh helper
 * with this fragment as its listener, and requests a refresh. getPageData fetches the data, and
 * updateHomeData flattens it into one ordered list that replaces the shared items. Three header
 * buttons open the download manager, message centre and search screens.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brioal.adtextviewlib.util.SizeUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.GamelikeBean;
import com.quasanex.app.huov7.model.HomePage1Data;
import com.quasanex.app.huov7.model.MessageEvent;
import com.quasanex.app.huov7.model.SplitLine;
import com.quasanex.app.huov7.model.TjAdText;
import com.quasanex.app.huov7.model.TjAdTop;
import com.quasanex.app.huov7.model.TjColumnHead;
import com.quasanex.app.huov7.model.TjTestNewVp;
import com.quasanex.app.huov7.provider.AdImageViewProvider;
import com.quasanex.app.huov7.provider.GameItemViewProvider;
import com.quasanex.app.huov7.provider.GamelikeListProvider;
import com.quasanex.app.huov7.provider.TjAdTextViewProvider;
import com.quasanex.app.huov7.provider.TjAdTopViewProvider;
import com.quasanex.app.huov7.provider.TjColumnHeadViewProvider;
import com.quasanex.app.huov7.provider.TjTestNewVpViewProvider;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.widget.RgbValue;
import com.quasanex.app.huov8.model.TjNewGameBook;
import com.quasanex.app.huov8.provider.TjTopNewGameBookViewProvider;
import com.quasanex.app.huov8.ui.DownloadmanagerActivityV8;
import com.quasanex.app.huov8.ui.MessageCenterActivity;
import com.quasanex.app.huov8.ui.SearchGameActivity;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.log.L;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.BaseAppUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainTjFragment extends AutoLazyFragment implements AdvRefreshListener {
    /**
     * Shared list backing the adapter. It is cleared and refilled on a successful load and passed
     * back unchanged on failures, so it must stay the same instance.
     */
    Items items = new Items();

    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.recy_main_tj)
    RecyclerView recyMainTj;
    @BindView(R.id.srf_main_tj)
    SwipeRefreshLayout srfMainTj;
    private MultiTypeAdapter multiTypeAdapter;
    private BaseRefreshLayout baseRefreshLayout;
    /**
     * Width-to-height ratio of the top entry: a 1080 px wide device gives 450 px before the status
     * bar is added.
     */
    public static final float BANNER_WH_RATIO = 2.4f;
    private int statusBarHeight;
    /**
     * Running sum of vertical scroll deltas; drives the top bar's background alpha.
     */
    private int mDistanceY = 0;
    private int toolbarHeight;
    private final RgbValue RGB_VALUE = RgbValue.create(255,166,35); // 渐变颜色

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_main_tj_new);
        // Paired with the unregister in onDestroyViewLazy, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        // Below KitKat statusBarHeight stays 0, so the bar is just 50 dp tall with no top padding.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            statusBarHeight = getStatusBarHeight();
        }
        //指定view的高度
        llTop.getLayoutParams().height = SizeUtil.Dp2Px(mContext,50) + statusBarHeight;
        llTop.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
        llTop.setPadding(0, statusBarHeight, 0, 0);
        // Must run after statusBarHeight and the bar height are set, because setupUI reads both
        // for the banner height and toolbarHeight.
        setupUI();
    }
    private void setupUI() {
        baseRefreshLayout = new MVCSwipeRefreshHelper(srfMainTj);
        multiTypeAdapter = new MultiTypeAdapter(items);
        // Pulls globally registered providers into this adapter alongside the ones registered
        // below.
        multiTypeAdapter.applyGlobalMultiTypePool();
        TjAdTopViewProvider tjAdTopViewProvider = new TjAdTopViewProvider();
        // The banner height is set on the provider before it is registered, so every bound top
        // entry uses it.
        setBannerImageWH(tjAdTopViewProvider);
        multiTypeAdapter.register(TjAdTop.class, tjAdTopViewProvider);
        multiTypeAdapter.register(TjColumnHead.class, new TjColumnHeadViewProvider(baseRefreshLayout));
        multiTypeAdapter.register(TjAdText.class, new TjAdTextViewProvider());
        multiTypeAdapter.register(AdImage.class, new AdImageViewProvider());
        multiTypeAdapter.register(TjNewGameBook.class, new TjTopNewGameBookViewProvider());
        multiTypeAdapter.register(GameBean.class, new GameItemViewProvider());
        multiTypeAdapter.register(TjTestNewVp.class, new TjTestNewVpViewProvider());
        multiTypeAdapter.register(GamelikeBean.class, new GamelikeListProvider());
        recyMainTj.setLayoutManager(new LinearLayoutManager(mContext));
        recyMainTj.setItemAnimator(new RecyclerViewNoAnimator());
        multiTypeAdapter.notifyDataSetChanged();
        // Listener and adapter are attached before refresh() is called, so the helper already
        // knows both when the first refresh runs.
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        baseRefreshLayout.refresh();
        // Applies a sticky MessageEvent posted before registration. getStickyEvent returns null
        // when there is none, and onMessageEvent tolerates that.
        onMessageEvent(EventBus.getDefault().getStickyEvent(MessageEvent.class));
        //记录顶部view的高度，用于滚动时计算背景透明度
        toolbarHeight = llTop.getLayoutParams().height;
        recyMainTj.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is negative when scrolling up, so the sum tracks the offset from the top of
                // the list.
                mDistanceY += dy;
                L.e("mDistanceY",mDistanceY);
                // With toolbarHeight 200, a 50 px offset gives scale 0.25 and alpha 63 after
                // truncation. From 200 upward the bar is fully opaque in the same colour.
                if (mDistanceY <= toolbarHeight){
                    float scale = (float) mDistanceY / toolbarHeight;
                    float alpha = scale * 255;
                    llTop.setBackgroundColor(Color.argb((int) alpha, RGB_VALUE.red(), RGB_VALUE.green(), RGB_VALUE.blue()));
                }else {
                    llTop.setBackgroundColor(Color.rgb(RGB_VALUE.red(), RGB_VALUE.green(), RGB_VALUE.blue()));
                }
            }
        });
    }

    /**
     * Device width 1080 / 2.4 = 450, plus a 60 px status bar, gives 510 px.
     */
    private void setBannerImageWH(TjAdTopViewProvider tjAdTopViewProvider) {
        tjAdTopViewProvider.setBannerHeight((int) (BaseAppUtil.getDeviceWidth(getContext()) / BANNER_WH_RATIO) + statusBarHeight);
    }

    @OnClick({R.id.ib_goto_msg, R.id.tv_game_search, R.id.ib_down_manager})
    public void onClick(View view) {
        // Each listed id opens one activity with mContext; any other id does nothing.
        switch (view.getId()) {
            case R.id.ib_down_manager:
                DownloadmanagerActivityV8.start(mContext);
                break;
            case R.id.ib_goto_msg:
                MessageCenterActivity.start(mContext);
                break;
            case R.id.tv_game_search:
                SearchGameActivity.start(mContext, "game");
                break;
        }
    }

    @Override
    public void getPageData(int curpage) {
        HttpParams commonHttpParams = AppApi.getCommonHttpParams("homepage");
        NetRequest.request(this)
                .setParams(commonHttpParams)
                .get(AppApi.getUrl("homepage"), new HttpJsonCallBackDialog<HomePage1Data>() {
                    @Override
                    public void onDataSuccess(HomePage1Data data) {
                        // A missing body or data section still reports back to the helper, with no
                        // new items and page 1, instead of leaving the request unanswered.
                        if (null != data && null != data.getData()) {
                            updateHomeData(data.getData());
                        } else {
                            baseRefreshLayout.resultLoadData(items, null, 1);
                        }
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String strJson) {
                        // A JSON reply without usable data and a network failure both report no
                        // new items and a null page, with items passed unchanged.
                        baseRefreshLayout.resultLoadData(items, null, null);
                    }


                    @Override
                    public void onFailure(int errorNo, String strMsg, String strJson) {
                        baseRefreshLayout.resultLoadData(items, null, null);
                    }
                });
    }

    private void updateHomeData(HomePage1Data.DataBean dataBean) {
        // Built into a fresh list and swapped in only at the end, so items keeps its old rows
        // until the whole result is assembled.
        Items itemsResult = new Items();
        if (dataBean.getHometopper() != null && dataBean.getHometopper().getList() != null &&
                dataBean.getHometopper().getList().size() > 0) {
            // Always added, even with an empty list, so every result starts with a TjAdTop row.
            itemsResult.add(new TjAdTop(dataBean.getHometopper().getList()));
        } else {
            itemsResult.add(new TjAdTop(new ArrayList<>()));
        }

        // The text entry is added only when its list has content.
        if (null != dataBean.getTexthome() && dataBean.getTexthome().getList() != null &&
                dataBean.getTexthome().getList().size() > 0) {
            itemsResult.add(new TjAdText(dataBean.getTexthome().getList()));
        }

        itemsResult.add(new SplitLine());
        //新游推荐
        GameBean gameBean = new GameBean();
        gameBean.setIcon("https://gss1.bdstatic.com/-vo3dSag_xI4khGkpoWK1HF6hhy/baike/w%3D268%3Bg%3D0/sign=8fa6745028738bd4c421b53799b0e0eb/3b292df5e0fe9925e92362dd32a85edf8db1710b.jpg");
        gameBean.setGamename("王者荣耀");
        gameBean.setIsbook(0);
        List<GameBean> lsGameBean = new ArrayList<GameBean>();
        for (int i = 0; i < 4; i++) {
            lsGameBean.add(gameBean);
        }
        GameBeanList.DataBean gameBeanList = new GameBeanList.DataBean();
        gameBeanList.setList(lsGameBean);
        itemsResult.add(new TjColumnHead(15));

        itemsResult.add(new TjNewGameBook(gameBeanList));
        itemsResult.add(new SplitLine());
        //今日新游
        itemsResult.add(new TjColumnHead(3));
        if (dataBean.getNewgame() != null && dataBean.getNewgame() != null && dataBean.getNewgame().getList() != null && dataBean.getNewgame().getList().size() > 0) {
            // index is incremented before the test, so entries 1 to 3 are added and the fourth
            // ends the loop. A list of 5 yields 3 rows, and the hot and welfare sections below use
            // the same cap.
            int index = 0;
            for (GameBean game : dataBean.getNewgame().getList()) {
                index++;
                if (index > 3) {
                    break;
                }
                itemsResult.add(game);
            }
        }
        // Only the first entry of this list is shown, followed by a divider. Both are skipped when
        // the list is empty.
        if (dataBean.getHomenewgame() != null && dataBean.getHomenewgame().getList() != null && dataBean.getHomenewgame().getList().size() > 0) {
            itemsResult.add(dataBean.getHomenewgame().getList().get(0));
            itemsResult.add(new SplitLine());
        }

        //热门游戏
        itemsResult.add(new TjColumnHead(2));
        if (dataBean.getHotgame() != null && dataBean.getHotgame() != null && dataBean.getHotgame().getList() != null && dataBean.getHotgame().getList().size() > 0) {
            int index = 0;
            for (GameBean game : dataBean.getHotgame().getList()) {
                index++;
                if (index > 3) {
                    break;
                }
                itemsResult.add(game);
            }
        }

        if (dataBean.getHomehotgame() != null && dataBean.getHomehotgame().getList() != null && dataBean.getHomehotgame().getList().size() > 0) {
            itemsResult.add(dataBean.getHomehotgame().getList().get(0));
            itemsResult.add(new SplitLine());
        }

        //福利游戏
        itemsResult.add(new TjColumnHead(14));
        if (dataBean.getWelfaregame() != null && dataBean.getWelfaregame() != null && dataBean.getWelfaregame().getList() != null && dataBean.getWelfaregame().getList().size() > 0) {
            int index = 0;
            for (GameBean game : dataBean.getWelfaregame().getList()) {
                index++;
                if (index > 3) {
                    break;
                }
                itemsResult.add(game);
            }
        }
        if (dataBean.getWelfareslide() != null && dataBean.getWelfareslide().getList() != null && dataBean.getWelfareslide().getList().size() > 0) {
            itemsResult.add(dataBean.getWelfareslide().getList().get(0));
            itemsResult.add(new SplitLine());
        }

        //猜您喜欢
        if (dataBean.getLikegame() != null && dataBean.getLikegame() != null && dataBean.getLikegame().getList() != null && dataBean.getLikegame().getList().size() > 0) {
            itemsResult.add(new TjColumnHead(4));
            int count = dataBean.getLikegame().getList().size();
            // Caps the count at five: 7 games gives subList(0, 5), while 2 games gives subList(0,
            // 2).
            count = count >= 5 ? 5 : count;
            // subList returns a view backed by the server's list, not a copy.
            List<GameBean> lsGameBeans = dataBean.getLikegame().getList().subList(0, count);
            GamelikeBean bean = new GamelikeBean();
            bean.setGameBeanList(lsGameBeans);
            itemsResult.add(bean);
        }
        // Cleared right before the hand-off, so resultLoadData receives the emptied shared list
        // together with the new rows and page 1.
        items.clear();
        baseRefreshLayout.resultLoadData(items, itemsResult, 1);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String newMsg;
        if (event != null) {
            newMsg = event.getNewMsg();
            if("2".equals(newMsg)){//已读

            }else{//未读

            }
        }
    }

    @Override
    protected void onDestroyViewLazy() {
        // The isRegistered guard means unregister runs only for a fragment that actually
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyViewLazy();
    }

}
