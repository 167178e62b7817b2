package com.quasanex.app.huov7.util;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.view.NewListGameItem;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * A screen's list of games from game/list, twenty a page, in the RecyclerView of a
 * SwipeRefreshLayout: each page is asked for with the filters the screen puts in. A reply without
 * games, or a failed request, ends the loading with nothing added.
 */
public class GameListPager implements AdvRefreshListener {
    private static final int PAGE_SIZE = 20;

    /** Puts the screen's filters into a page's request. */
    public interface Filters {
        void put(HttpParams params);
    }

    private final Object screen;
    private final Filters filters;
    private final Items items = new Items();
    private final BaseRefreshLayout refreshLayout;

    /** {@code screen} is the Activity or Fragment that shows the list. */
    public GameListPager(Object screen, SwipeRefreshLayout swrefresh, RecyclerView recyclerView, Filters filters) {
        this.screen = screen;
        this.filters = filters;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(GameBean.class, new NewListGameItem.ItemProvider());
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        refreshLayout.setAdapter(adapter);
        refreshLayout.setAdvRefreshListener(this);
    }

    /** Loads the list again from the first page. */
    public void refresh() {
        refreshLayout.refresh();
    }

    @Override
    public void getPageData(int page) {
        HttpParams httpParams = AppApi.getCommonHttpParams("game/list");
        filters.put(httpParams);
        httpParams.put("page", page);
        httpParams.put("offset", PAGE_SIZE);
        NetRequest.request(screen).showDialog(false).setParams(httpParams)
                .get(AppApi.getUrl("game/list"), new HttpJsonCallBackDialog<GameBeanList>() {
                    @Override
                    public void onDataSuccess(GameBeanList data) {
                        refreshLayout.resultLoadData(items, data.getData().getList(), data.getData().getCount(), PAGE_SIZE);
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String data) {
                        super.onJsonSuccess(code, msg, data);
                        refreshLayout.resultLoadData(items, null, null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String completionInfo) {
                        super.onFailure(errorNo, strMsg, completionInfo);
                        refreshLayout.resultLoadData(items, null, null);
                    }
                });
    }
}
