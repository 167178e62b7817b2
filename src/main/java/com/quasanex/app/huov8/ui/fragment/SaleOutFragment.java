/*
 * Shows one paged list of sale listings, filtered by a status taken from the type argument. The
 * refresh helper calls getPageData for each page. Each call sends page, 10 listings per page and
 * the status as Gson-serialized parameters. The callback passes the listings and a page count back
 * to the helper, which fills items. The same type is also given to the row provider.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov8.model.SaleOutPageBean;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.provider.DealNewSaleItemViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 出售列表页面
 */
public class SaleOutFragment extends AutoLazyFragment implements AdvRefreshListener {

    /**
     * Rebuilt for every page request, so only the latest one is kept.
     */
    private SaleOutPageBean requestBean;
    /**
     * Read from the TYPE argument in onCreate; it defaults to 0 when no arguments are set.
     */
    private int type = 0;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    private BaseRefreshLayout baseRefreshLayout;
    private MultiTypeAdapter multiTypeAdapter;

    Items items = new Items();

    public static SaleOutFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("TYPE",type);
        SaleOutFragment fragment = new SaleOutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            type = getArguments().getInt("TYPE");
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_sale_out);
        setupUI();
    }

    private void setupUI() {
        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        multiTypeAdapter = new MultiTypeAdapter(items);
        // The row provider receives the same type that is sent as the request status.
        multiTypeAdapter.register(ShopListBean.DataBean.ListBean.class,new DealNewSaleItemViewProvider(true,type));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        baseRefreshLayout.refresh();
    }

    @Override
    public void getPageData(final int requestPageNo) {
        requestBean = new SaleOutPageBean();
        requestBean.setPage(requestPageNo);
        requestBean.setOffset(10);
        // Sent as a string, so type 2 becomes "2".
        requestBean.setStatus(type+"");
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode httpCallbackDecode = new HttpCallbackDecode<ShopListBean.DataBean>(getContext(),build.getAuthkey()) {
            // The one-argument callback is left empty; results are handled in the three-argument
            // overload below.
            @Override
            public void onDataSuccess(ShopListBean.DataBean data) {

            }

            @Override
            public void onDataSuccess(ShopListBean.DataBean data, String code, String msg) {
                super.onDataSuccess(data, code, msg);
                // An empty page reports requestPageNo - 1 as the page count, for example 1 when
                // page 2 returns nothing.
                if (data == null || data.getList() == null || data.getList().size() <= 0) {
                    baseRefreshLayout.resultLoadData(items, new ArrayList(), requestPageNo-1);
                    return;
                }
                // The total is divided by the page size of 10 and rounded up: 25 listings give
                // ceil(2.5) = 3 pages.
                int pageCount = (int) Math.ceil(data.getCount() / 10.0);
                baseRefreshLayout.resultLoadData(items, data.getList(), pageCount);
            }

            @Override
            public void onFailure(String code, String msg) {
                L.e(TAG, code + " " + msg);
                // A failure is logged and reported with null items and a null page count.
                baseRefreshLayout.resultLoadData(items, null, null);
            }
        };
        httpCallbackDecode.setShowTs(true);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("deal/account/sell_list"),build.getHttpParams(),httpCallbackDecode);

    }
}
