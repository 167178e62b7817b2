/*
 * Shows one category of goods in a two-column pull-to-refresh grid and loads them 20 at a time.
 * newInstance stores the category number and total goods count, and onCreate reads them back.
 * setupData fills the shared typeModel and asks the presenter for "query/goods". The presenter
 * answers through obtainData, which hands the goods to baseRefreshLayout along with a page count
 * derived from count. The refresh layout asks for further pages through getPageData, a delivered
 * ShopEvent replaces count and reloads the first page, and onDestroy unregisters the fragment from
 * EventBus.
 */
package com.quasanex.app.huov7.ui.fragment.youtay;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.model.GoodSTypeModel;
import com.quasanex.app.huov7.model.ShopEvent;
import com.quasanex.app.huov7.model.YoutayGoodsModel;
import com.quasanex.app.huov7.provider.ScoreShopViewProvider;
import com.quasanex.app.huov7.view.widget.RecyclerItemDecoration;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.pad.CommonPresenter;
import com.game.sdk.http.pad.ICommonAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Fragment01 extends AutoLazyFragment implements ICommonAction, AdvRefreshListener {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    BaseRefreshLayout baseRefreshLayout;
    private MultiTypeAdapter multiTypeAdapter;
    private Items items = new Items();
    private GridLayoutManager manager;
    private CommonPresenter presenter = new CommonPresenter(this);
    /**
     * One request model is reused by every call to setupData, and its fields are overwritten
     * before each request, so it only ever holds the latest page's values.
     */
    private GoodSTypeModel typeModel = new GoodSTypeModel();
    private List<YoutayGoodsModel> model;
    private String cateNum;
    private String cateName;
    private int pos;
    /**
     * Total goods in the category: parsed from the "COUNT" argument, then replaced by each
     * ShopEvent, and divided by 20 in obtainData to get the page count.
     */
    private int count;

    /**
     * The arguments go into a Bundle so that onCreate can read them again when the system
     * recreates the fragment.
     */
    public static Fragment01 newInstance(String cateNum, String count) {
        Bundle args = new Bundle();
        args.putString("cateNum", cateNum);
        args.putString("COUNT", count);
        Fragment01 fragment = new Fragment01();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cateNum = getArguments().getString("cateNum");
        // Integer.valueOf throws NumberFormatException if "COUNT" is missing or not a decimal
        // integer, so callers must pass a numeric string to newInstance.
        count = Integer.valueOf(getArguments().getString("COUNT"));
        Log.w(TAG, "onCreate: cateNum:" +cateNum + ", count:"+ count);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout must be set before setupUI, which works on swRefresh and recyclerView from
        // it.
        setContentView(R.layout.fragment_common);
        setupUI();
    }
    @Subscribe
    public void shopEvent(ShopEvent event) {
        Log.w(TAG, "shopEvent: 收到消息 pos：" + event.getPos()+", goodCounts:"+event.getCount());
        this.pos = event.getPos();
        this.count = event.getCount();
        setupData(cateNum,1);
    }

    private void setupUI() {
        setupData(cateNum,1);

        baseRefreshLayout = new MVCSwipeRefreshHelper(swRefresh);
        manager = new GridLayoutManager(mContext,2);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecyclerItemDecoration(10, 2));
        // The adapter wraps the same items list that obtainData passes to resultLoadData, so goods
        // added there are the ones this grid shows.
        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(YoutayGoodsModel.class, new ScoreShopViewProvider("0"));
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.refresh();

    }

    private void setupData(String cateNum,int page){
        typeModel.setCateNum(cateNum);
        // Page 1 gives "0" and page 3 gives "40", while setC always gets "20", the same step that
        // obtainData uses for the page count.
        typeModel.setN(String.valueOf((page-1)*20));
        typeModel.setC("20");
        // This action string must match the case in obtainData, where the presenter delivers the
        // parsed List<YoutayGoodsModel>.
        presenter.invokeInterfaceObtainData("query/goods", typeModel,
                new TypeToken<List<YoutayGoodsModel>>() {
                });
    }
    @Override
    public void getPageData(int page) {
        Log.w("cateNum",">>>>>>>>>>>>>"+cateNum+", pos:"+pos);
        setupData(cateNum,page);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this fragment from the default EventBus so no ShopEvent reaches it after
        // destruction.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void obtainData(Object result, String action, String code) {
        switch (action) {
            case "query/goods":
                // A result with code "01" is the goods page. A result with any other code passes
                // null goods and page count 1, and no result passes an empty list and page count
                // 1. code must be non-null whenever result is, since equals is called on it.
                if(result != null){
                    if (code.equals("01")) {
                        // Count 45 leaves 45%20 = 5, so the page count is 45/20+1 = 3. Count 40
                        // gives exactly 2, and count 0 gives 0.
                        model = (List<YoutayGoodsModel>) result;
                        // total pages: 20 goods per page, rounded up
                        baseRefreshLayout.resultLoadData(items, model,count%20>0?(count/20+1):(count/20));
                    } else {
                        baseRefreshLayout.resultLoadData(items, null, 1);
                    }
                }else{
                    baseRefreshLayout.resultLoadData(items, new ArrayList<>(), 1);
                }

                break;
        }

    }
}
