/*
 * Lists one goods category in a two-column grid with pull-to-refresh, fetching 20 goods per
 * request. The category number and goods count travel as string arguments from newInstance and are
 * parsed in onCreate. setupData puts the page into the shared typeModel and calls the presenter
 * with "query/goods". The presenter's answer arrives in obtainData, which hands the goods and a
 * page count based on count to baseRefreshLayout. getPageData handles page requests from the
 * refresh layout, and a delivered ShopEvent resets count and reloads page 1.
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

import org.greenrobot.eventbus.Subscribe;

public class Fragment04 extends AutoLazyFragment implements ICommonAction   ,AdvRefreshListener{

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
     * A single request model is shared across requests, with its fields rewritten by setupData
     * before each call.
     */
    private GoodSTypeModel typeModel = new GoodSTypeModel();
    private List<YoutayGoodsModel> model;
    private String cateNum;
    private String cateName;
    private int pos;
    /**
     * Goods total, taken from the "COUNT" argument and then from each ShopEvent, which obtainData
     * turns into a page count.
     */
    private int count;

    /**
     * Arguments stored in the Bundle survive recreation of the fragment, so onCreate can read them
     * again.
     */
    public static Fragment04 newInstance(String cateNum,String count) {
        Bundle args = new Bundle();
        args.putString("cateNum", cateNum);
        args.putString("COUNT", count);
        Fragment04 fragment = new Fragment04();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cateNum = getArguments().getString("cateNum");
        // Creation fails with NumberFormatException if "COUNT" is absent or not a decimal integer.
        count = Integer.valueOf(getArguments().getString("COUNT"));
        Log.w(TAG, "onCreate: cateNum:" +cateNum + ", count:" + count);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Setting the layout first gives setupUI the swRefresh and recyclerView it works on.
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
        // The adapter wraps the list that obtainData later passes to resultLoadData.
        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(YoutayGoodsModel.class, new ScoreShopViewProvider("0"));
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.refresh();

    }

    private void setupData(String cateNum,int page){
        typeModel.setCateNum(cateNum);
        // Page 1 gives "0" and page 2 gives "20", and setC always receives "20".
        typeModel.setN(String.valueOf((page-1)*20));
        typeModel.setC("20");
        // obtainData must use the same action string to pick up this response.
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
    public void obtainData(Object result, String action, String code) {
        switch (action) {
            case "query/goods":
                // Goods load only for code "01" with a result. Any other code passes null goods
                // with page count 1, and a null result passes an empty list with page count 1.
                if(result != null){
                    if (code.equals("01")) {
                        // Count 21 leaves 21%20 = 1, so the page count is 21/20+1 = 2. Count 0
                        // gives 0.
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
