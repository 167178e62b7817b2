/*
 * Shows one goods category as a two-column grid that loads 20 goods per page from the
 * "query/goods" interface. The category number and total goods count arrive as fragment arguments.
 * setupData fills a shared request model with the category and paging offset and asks the
 * CommonPresenter for data. The answer comes back through obtainData and is handed to the refresh
 * helper together with a page count derived from count. The refresh helper asks for further pages
 * through getPageData, and a ShopEvent replaces pos and count and reloads the first page.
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

public class Fragment09 extends AutoLazyFragment implements AdvRefreshListener, ICommonAction {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swRefresh;

    BaseRefreshLayout baseRefreshLayout;
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * Backing list shared by the adapter and every resultLoadData call, so loaded goods reach the
     * grid through this one instance.
     */
    private Items items = new Items();
    private GridLayoutManager manager;

    /**
     * Holds the most recent successful page of goods and is replaced on each "01" response.
     */
    private List<YoutayGoodsModel> model;
    private CommonPresenter presenter = new CommonPresenter(this);

    /**
     * One request model is reused for every query; setupData overwrites its category, offset and
     * size before each call.
     */
    private GoodSTypeModel typeModel = new GoodSTypeModel();

    /**
     * count is the total goods count used to work out the number of pages; pos is only logged
     * here.
     */
    private int pos, count;

    private String cateNum;
    private String cateName;

    /**
     * Both values travel as strings, and onCreate parses COUNT back to an int, so it must hold a
     * decimal integer.
     */
    public static Fragment09 newInstance(String cateNum, String count) {
        Bundle args = new Bundle();
        args.putString("cateNum", cateNum);
        args.putString("COUNT", count);
        Fragment09 fragment = new Fragment09();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cateNum = getArguments().getString("cateNum");
        count = Integer.valueOf(getArguments().getString("COUNT"));
        Log.w(TAG, "onCreate: cateNum:" + cateNum + ", count:" + count);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_common);
        setupUI();
    }

    @Subscribe
    public void shopEvent(ShopEvent event) {
        Log.w(TAG, "shopEvent: 收到消息 pos：" + event.getPos() + ", goodCounts:" + event.getCount());
        pos = event.getPos();
        count = event.getCount();
        // Reloads from page 1, so page counts computed afterwards use the new count.
        setupData(cateNum, 1);
    }

    private void setupUI() {
        setupData(cateNum,1);
        this.baseRefreshLayout = new MVCSwipeRefreshHelper(swRefresh);
        manager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecyclerItemDecoration(10, 2));

        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(YoutayGoodsModel.class, new ScoreShopViewProvider("0"));
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.refresh();
    }

    private void setupData(String cateNum, int page) {
        typeModel.setCateNum(cateNum);
        // Offset of the page's first item: page 1 gives "0", page 3 gives "40".
        typeModel.setN(String.valueOf((page - 1) * 20));
        typeModel.setC("20");
        presenter.invokeInterfaceObtainData("query/goods", typeModel, new TypeToken<List<YoutayGoodsModel>>() {});
    }

    @Override
    public void getPageData(int page) {
        Log.w("cateNum", ">>>>>>>>>>>>>" + cateNum +", pos:" + pos);
        setupData(cateNum, page);
    }

    @Override
    public void obtainData(Object data, String interfaceName, String status) {
        switch (interfaceName) {
            case "query/goods": {
                if (data != null) {
                    if (status.equals("01")) {
                        // Unchecked cast that relies on the TypeToken passed in setupData.
                        model = (List<YoutayGoodsModel>) data;
                        // Page count is count divided by 20, rounded up: 45 gives 2 + 1 = 3, 40
                        // gives exactly 2, 0 gives 0.
                        baseRefreshLayout.resultLoadData(items, model, count % 20 > 0 ? count / 20 + 1 : count / 20);

                    } else {
                        // Any status other than "01" passes null for both the list and the page
                        // count.
                        baseRefreshLayout.resultLoadData(items, null, null);
                    }
                } else {
                    // A null payload is reported as an empty list with a single page.
                    baseRefreshLayout.resultLoadData(items, new ArrayList<>(), 1);
                }
            }
            break;
        }
    }
}
