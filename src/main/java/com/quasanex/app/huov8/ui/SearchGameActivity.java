package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
 * Game search: the games whose name holds the keyword (game/list keyword), twenty a page. The
 * results show from the first search on; a keyword of only spaces searches nothing.
 */
public class SearchGameActivity extends ImmerseActivity implements AdvRefreshListener {
    private EditText etSearch;
    private SwipeRefreshLayout swrefresh;
    private Items items = new Items();
    private BaseRefreshLayout baseRefreshLayout;
    private String keyword;

    /**
     * {@code type} names what is searched; every caller passes "game", the only kind searched here.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, SearchGameActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_game);
        etSearch = (EditText) findViewById(R.id.et_search);
        swrefresh = (SwipeRefreshLayout) findViewById(R.id.swrefresh);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.iv_titleLeft) {
                    finish();
                } else {
                    search();
                }
            }
        };
        findViewById(R.id.iv_titleLeft).setOnClickListener(listener);
        findViewById(R.id.tv_search).setOnClickListener(listener);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                return false;
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(GameBean.class, new NewListGameItem.ItemProvider());
        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        baseRefreshLayout.setAdapter(adapter);
        baseRefreshLayout.setAdvRefreshListener(this);
    }

    private void search() {
        String text = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        keyword = text;
        swrefresh.setVisibility(View.VISIBLE);
        baseRefreshLayout.refresh();
    }

    @Override
    public void getPageData(int page) {
        HttpParams httpParams = AppApi.getCommonHttpParams("game/list");
        httpParams.put("keyword", keyword);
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
