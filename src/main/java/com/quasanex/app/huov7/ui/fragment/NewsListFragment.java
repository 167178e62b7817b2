/*
 * Loads one news type, a page at a time, into a RecyclerView under a swipe refresh. newInstance
 * stores the type in the arguments. onCreateViewLazy wires the adapter and the refresh helper,
 * then calls refresh. The helper calls back into getPageData, which reads the type, requests
 * news/list and hands each reply to the helper's resultLoadData. The shared items list is the
 * adapter's data and is what resultLoadData fills.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NewsListBean;
import com.quasanex.app.huov7.provider.NewsViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * One news tab of MainNewsFragment: the news of one type, a page at a time (news/list).
 */
public class NewsListFragment extends AutoLazyFragment implements AdvRefreshListener {
    /**
     * Sent as the request's "offset" and also passed to resultLoadData with each page, so the
     * request and the paging logic agree on the page length.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * The same instance is given to the adapter and to every resultLoadData call, so rows the
     * helper adds are the rows shown.
     */
    private Items items = new Items();
    /**
     * Assigned in onCreateViewLazy; getPageData's callbacks use it, so pages can only be loaded
     * once the view has been created.
     */
    private BaseRefreshLayout baseRefreshLayout;

    /**
     * The type goes into the fragment arguments rather than a field, so it is still there when the
     * system recreates the fragment.
     */
    public static NewsListFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        NewsListFragment fragment = new NewsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_news_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(items);
        // Only ListBean rows are registered; they are the element type of the list handed to
        // resultLoadData.
        multiTypeAdapter.register(NewsListBean.DataBean.ListBean.class, new NewsViewProvider());
        baseRefreshLayout = new MVCSwipeRefreshHelper(swipeRefresh);
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        // Set before refresh() so that the first load reaches getPageData.
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.refresh();
    }

    @Override
    public void getPageData(int page) {
        HttpParams p = AppApi.getCommonHttpParams("news/list");
        // Null if the fragment was created without newInstance, since then there is no "type"
        // argument.
        p.put("type", getArguments().getString("type"));
        p.put("page", page);
        p.put("offset", PAGE_SIZE);
        // No loading dialog; the swipe refresh view is the only sign of loading.
        NetRequest.request(this).setParams(p).showDialog(false)
                .get(AppApi.getUrl("news/list"), new HttpJsonCallBackDialog<NewsListBean>() {
                    @Override
                    public void onDataSuccess(NewsListBean data) {
                        // The total count goes with PAGE_SIZE, for the helper to judge whether
                        // further pages remain.
                        baseRefreshLayout.resultLoadData(items, data.getData().getList(), data.getData().getCount(), PAGE_SIZE);
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String strData) {
                        super.onJsonSuccess(code, msg, strData);
                        // The base handling runs first; passing null data then ends this load with
                        // no rows added.
                        baseRefreshLayout.resultLoadData(items, null, null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String detailMsg) {
                        super.onFailure(errorNo, strMsg, detailMsg);
                        // A failed request also ends the load with null data, so the refresh does
                        // not stay pending.
                        baseRefreshLayout.resultLoadData(items, null, null);
                    }
                });
    }
}
