package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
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
 * A list of games under a title, from game/list, twenty a page: the games of a topic (specialid),
 * or the games the filters pick. A filter of 0 or null picks every game; rank 1, 2, 3 puts the
 * most downloaded, most bought or most searched first.
 */
public class GameListActivity extends ImmerseActivity implements AdvRefreshListener {
    /**
     * The int filters, in the order of start's arguments; each is sent under its own name.
     */
    private static final String[] FILTERS = {"isnew", "ishot", "iswelfare", "typeid", "topicid", "rank"};

    private Items items = new Items();
    private BaseRefreshLayout baseRefreshLayout;

    public static void start(Context context, String title, int isnew, int ishot, int iswelfare, int typeid,
                             int topicid, String specialid, String keyword) {
        start(context, title, isnew, ishot, iswelfare, typeid, topicid, specialid, keyword, 0);
    }

    public static void start(Context context, String title, int isnew, int ishot, int iswelfare, int typeid,
                             int topicid, String specialid, String keyword, int rank) {
        Intent intent = new Intent(context, GameListActivity.class);
        intent.putExtra("title", title);
        int[] values = {isnew, ishot, iswelfare, typeid, topicid, rank};
        for (int i = 0; i < FILTERS.length; i++) {
            intent.putExtra(FILTERS[i], values[i]);
        }
        intent.putExtra("specialid", specialid);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_game_list);
        ((TextView) findViewById(R.id.tv_titleName)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_titleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(GameBean.class, new NewListGameItem.ItemProvider());
        baseRefreshLayout = new MVCSwipeRefreshHelper((SwipeRefreshLayout) findViewById(R.id.swrefresh));
        baseRefreshLayout.setAdapter(adapter);
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.refresh();
    }

    @Override
    public void getPageData(int page) {
        HttpParams httpParams = AppApi.getCommonHttpParams("game/list");
        for (String filter : FILTERS) {
            httpParams.put(filter, getIntent().getIntExtra(filter, 0));
        }
        httpParams.put("specialid", getIntent().getStringExtra("specialid"));
        httpParams.put("keyword", getIntent().getStringExtra("keyword"));
        httpParams.put("page", page);
        httpParams.put("offset", 20);
        NetRequest.request(this).showDialog(false).setParams(httpParams)
                .get(AppApi.getUrl("game/list"), new HttpJsonCallBackDialog<GameBeanList>() {
                    @Override
                    public void onDataSuccess(GameBeanList data) {
                        baseRefreshLayout.resultLoadData(items, data.getData().getList(), data.getData().getCount(), 20);
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String data) {
                        super.onJsonSuccess(code, msg, data);
                        baseRefreshLayout.resultLoadData(items, null, null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String completionInfo) {
                        super.onFailure(errorNo, strMsg, completionInfo);
                        baseRefreshLayout.resultLoadData(items, null, null);
                    }
                });
    }
}
