/*
 * Loads a game's gifts and then its coupons as two chained requests, and shows them as one list
 * under a swipe refresh. getPageData starts the gift request, and its answer passes a growing list
 * to getCoupons. Every ending of the chain goes through showResult, which hands the list to the
 * refresh helper and shows the empty text when nothing is left. The page number is not sent, so
 * each refresh loads both lists again.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CouponBean;
import com.quasanex.app.huov7.model.GiftBean;
import com.quasanex.app.huov7.provider.CouponViewProvider;
import com.quasanex.app.huov7.provider.GiftViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * A game's gifts (game/giftlist) followed by its coupons (game/couponlist), in one list; the
 * 礼包 tab of the game detail and the content of GiftListActivity.
 */
public class GiftListFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * The adapter's backing list; only the refresh helper changes it, from showResult.
     */
    private Items items = new Items();
    private BaseRefreshLayout baseRefreshLayout;
    private String gameId;

    public static GiftListFragment newInstance(String gameId) {
        Bundle args = new Bundle();
        args.putString("gameId", gameId);
        GiftListFragment fragment = new GiftListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_gift_list);
        // Read once here; both the gift and the coupon requests send this id.
        gameId = getArguments().getString("gameId");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(GiftBean.class, new GiftViewProvider());
        // Both item classes are registered, so gifts and coupons can share one adapter.
        multiTypeAdapter.register(CouponBean.class, new CouponViewProvider());
        baseRefreshLayout = new MVCSwipeRefreshHelper(swipeRefresh);
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        baseRefreshLayout.setAdvRefreshListener(this);
        // Started last, once the adapter and this listener are set.
        baseRefreshLayout.refresh();
    }

    @Override
    public void getPageData(int page) {
        HttpParams p = AppApi.getCommonHttpParams("game/giftlist");
        p.put("gameid", gameId);
        NetRequest.request(this).setParams(p).showDialog(false)
                .get(AppApi.getUrl("game/giftlist"), new HttpJsonCallBackDialog<GiftBean.Page>() {
                    @Override
                    public void onDataSuccess(GiftBean.Page data) {
                        // Copied into a List<Object> so coupon rows, a different class, can be
                        // appended after the gifts.
                        getCoupons(new ArrayList<Object>(data.getData().getList()));
                    }

                    // When the gift request ends here or in onFailure, the coupons are never asked
                    // for and the list is shown as null.
                    @Override
                    public void onJsonSuccess(int code, String msg, String strData) {
                        super.onJsonSuccess(code, msg, strData);
                        showResult(null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String detailMsg) {
                        super.onFailure(errorNo, strMsg, detailMsg);
                        showResult(null);
                    }
                });
    }

    /** The coupons come after the gifts already in; a failed request shows just the gifts. */
    private void getCoupons(final List<Object> list) {
        HttpParams p = AppApi.getCommonHttpParams("game/couponlist");
        p.put("gameid", gameId);
        NetRequest.request(this).setParams(p).showDialog(false)
                .get(AppApi.getUrl("game/couponlist"), new HttpJsonCallBackDialog<CouponBean.Page>() {
                    @Override
                    public void onDataSuccess(CouponBean.Page data) {
                        // Coupons are added after the gifts, so the shown order is all gifts
                        // first, then all coupons.
                        list.addAll(data.getData().getList());
                        showResult(list);
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String strData) {
                        super.onJsonSuccess(code, msg, strData);
                        showResult(list);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String detailMsg) {
                        super.onFailure(errorNo, strMsg, detailMsg);
                        showResult(list);
                    }
                });
    }

    /**
     * Every path through the two requests ends here, with the combined list, the gifts alone, or
     * null.
     */
    private void showResult(List<Object> list) {
        baseRefreshLayout.resultLoadData(items, list, 1);
        // Checked after the helper has applied the answer, so the empty text follows what is
        // actually in items, not what the answer held.
        tvEmpty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
