/*
 * Lists one kind of server opening, picked by the position argument, in a refreshable list that
 * pages through the server. onCreateViewLazy wires the adapter and the refresh helper, then starts
 * the first load. The helper then calls getPageData for each page. Each reply goes back to the
 * helper together with the shared items list that the adapter shows.
 */
package com.quasanex.app.huov8.ui.fragment;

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
import com.quasanex.app.huov7.model.StartServerGameBean;
import com.quasanex.app.huov7.model.StartServerGameBeanList;
import com.quasanex.app.huov7.provider.StartServerGameItemViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * One tab of the open-server calendar MainKaifuActivity: position 0 servers opening today, 1 after
 * today, 2 before today (game/serverlist type 1 to 3), twenty a page.
 */
public class KaifuTypeFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private int position;
    /**
     * The one list that the adapter displays and that every resultLoadData call receives, so
     * loaded results reach the adapter through it.
     */
    private Items items = new Items();
    /**
     * Set in onCreateViewLazy. The request callbacks read it, so no page can be requested before
     * that method has run.
     */
    private BaseRefreshLayout baseRefreshLayout;

    public static KaifuTypeFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        KaifuTypeFragment fragment = new KaifuTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt("position");
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_kaifu_type);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(StartServerGameBean.class, new StartServerGameItemViewProvider());
        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        baseRefreshLayout.setAdapter(adapter);
        baseRefreshLayout.setAdvRefreshListener(this);
        // The adapter and the listener are set before refresh, so the first getPageData call finds
        // both in place.
        baseRefreshLayout.refresh();
    }

    @Override
    public void getPageData(int page) {
        HttpParams httpParams = AppApi.getCommonHttpParams("game/serverlist");
        // Tab position 0 sends type 1, and position 2 sends type 3.
        httpParams.put("type", position + 1);
        httpParams.put("page", page);
        // offset is the page size. The same 20 is passed to resultLoadData below, so the two
        // numbers must change together.
        httpParams.put("offset", 20);
        NetRequest.request(this).showDialog(false).setParams(httpParams)
                .get(AppApi.getUrl("game/serverlist"), new HttpJsonCallBackDialog<StartServerGameBeanList>() {
                    @Override
                    public void onDataSuccess(StartServerGameBeanList data) {
                        baseRefreshLayout.resultLoadData(items, data.getData().getList(), data.getData().getCount(), 20);
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String data) {
                        super.onJsonSuccess(code, msg, data);
                        // After the base handling, a reply that reaches this path is reported to
                        // the helper with no list and no count, so the load still gets a result
                        // call.
                        baseRefreshLayout.resultLoadData(items, null, null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String completionInfo) {
                        super.onFailure(errorNo, strMsg, completionInfo);
                        // A failed request likewise reports an empty result after the base class's
                        // handling, so the helper is not left without an answer.
                        baseRefreshLayout.resultLoadData(items, null, null);
                    }
                });
    }
}
