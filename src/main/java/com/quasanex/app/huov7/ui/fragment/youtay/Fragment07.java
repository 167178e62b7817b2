/*
 * Lists the goods of one category in a two-column grid, fetched 20 at a time. The id and the total
 * count arrive as string arguments from newInstance and are read in onCreate. Once the lazy view
 * is created, setupUI attaches the adapter to a swipe-refresh helper, which calls back into
 * getPageData for each page. setupData sends the query through the presenter, and obtainData
 * returns the parsed list with a page total to the helper. A ShopEvent resets the count and
 * reloads the first page.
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

public class Fragment07 extends AutoLazyFragment implements AdvRefreshListener, ICommonAction {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swRefresh;
    private GridLayoutManager manager;
    BaseRefreshLayout baseRefreshLayout;
    private Items items = new Items();
    private MultiTypeAdapter multiTypeAdapter;
    private String cateName;
    private CommonPresenter presenter = new CommonPresenter(this);
    private int pos;
    private int count;//记录商品总数
    private GoodSTypeModel typeModel = new GoodSTypeModel();
    private List<YoutayGoodsModel> model;
    private String cateNum;


    /**
     * Stores both arguments as strings; onCreate must read them with the same keys and parses the
     * count itself.
     */
    public static Fragment07 newInstance(String cateNum, String count) {
        Bundle args = new Bundle();
        args.putString("cateNum", cateNum);
        args.putString("COUNT", count);
        Fragment07 fragment = new Fragment07();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cateNum = getArguments().getString("cateNum");
        // Integer.valueOf throws NumberFormatException when COUNT is absent or not a whole number.
        count = Integer.valueOf(getArguments().getString("COUNT"));
        Log.w(TAG, "onCreate: cateNum:" + cateNum +","+"count:"+count);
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
        //刷新商品数据
        count = event.getCount();
        // A new count changes the page total computed in obtainData, so the list is reloaded from
        // page 1; pos is used only for logging.
        setupData(cateNum, 1);
    }

    @Override
    public void getPageData(int page) {
        Log.w("cateNum", ">>>>>>>>>>>>>" + cateNum + ", pos:" + pos);
        setupData(cateNum, page);

    }

    //请求数据  cateNum：栏目id
    private void setupData(String cateNum, int page) {
        typeModel.setCateNum(cateNum);
        // Page numbers start at 1, so the offset is (page - 1) * 20: page 4 gives "60". Every
        // request writes into the same typeModel, replacing what the previous one set.
        typeModel.setN((page - 1) * 20 + "");
        typeModel.setC("20");

        // The TypeToken sets the reply type to a list of YoutayGoodsModel, which matches the cast
        // in obtainData.
        presenter.invokeInterfaceObtainData("query/goods", typeModel, new TypeToken<List<YoutayGoodsModel>>() {
        });
    }

    //数据显示
    private void setupUI() {
        setupData(cateNum, 1);
        baseRefreshLayout = new MVCSwipeRefreshHelper(swRefresh);
        manager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecyclerItemDecoration(10, 2));
        multiTypeAdapter = new MultiTypeAdapter(items);

        multiTypeAdapter.register(YoutayGoodsModel.class, new ScoreShopViewProvider("0"));

        baseRefreshLayout.setAdapter(multiTypeAdapter);
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.refresh();
    }

    @Override
    public void obtainData(Object data, String api, String code) {
        switch (api) {
            case "query/goods": {
                if (data != null) {
                    if (code.equals("01")) {
                        model = (List<YoutayGoodsModel>) data;
                        // The page count rounds count / 20 up: 59 goods gives 2 + 1 = 3 pages, 60
                        // gives 3, and 0 gives 0.
                        baseRefreshLayout.resultLoadData(items, model, count % 20 > 0 ? count / 20 + 1 : count / 20);
                    } else {
                        // For a code other than "01" the helper receives a null list and one page;
                        // for a null reply it receives an empty list and one page.
                        baseRefreshLayout.resultLoadData(items, null, 1);
                    }
                } else {
                    baseRefreshLayout.resultLoadData(items, new ArrayList<>(), 1);
                }
            }
            break;
        }

    }
}
