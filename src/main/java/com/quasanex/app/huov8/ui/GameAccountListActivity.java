/*
 * Lists games for one deal/account category in a paged, pull-to-refresh list. start puts the title
 * and typeid into the intent. setupUI reads them, wraps the SwipeRefreshLayout in an
 * MVCSwipeRefreshHelper and triggers the first refresh. The helper calls getPageData with a page
 * number, which requests "deal/account/game_list" 20 rows at a time. The reply goes back through
 * resultLoadData together with the shared items list that the multi-type adapter renders. GameBean
 * rows are drawn by DealUsePlayViewProvider.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov8.model.MyGameBean;
import com.quasanex.app.huov8.provider.DealUsePlayViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class GameAccountListActivity extends ImmerseActivity implements AdvRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Has no binding annotation; setupUI creates it. It must exist before getPageData runs,
     * because every response callback calls it.
     */
    BaseRefreshLayout baseRefreshLayout;

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    private MultiTypeAdapter multiTypeAdapter;
    /**
     * Backing list shared by the adapter and every resultLoadData call.
     */
    private Items items = new Items();
    private String typeid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {
        // The no-argument start sets neither extra, so in that case the title and typeid are both
        // null.
        tvTitleName.setText(getIntent().getStringExtra("title"));
        typeid = getIntent().getStringExtra("typeid");

        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        multiTypeAdapter = new MultiTypeAdapter(items);
        // Only GameBean items have a view provider registered.
        multiTypeAdapter.register(GameBean.class, new DealUsePlayViewProvider());
        baseRefreshLayout.setAdapter(multiTypeAdapter);

        baseRefreshLayout.setAdvRefreshListener(this);
        // Comes last so the listener is already set when the helper calls getPageData for the
        // first page.
        baseRefreshLayout.refresh();
    }

    @Override
    public void getPageData(final int page) {
        HttpParams httpParams = AppApi.getCommonHttpParams("deal/account/game_list");
        httpParams.put("typeid",typeid);
        httpParams.put("page", page);
        // offset is the page size and must match the 20.0 divisor used for totalPage.
        httpParams.put("offset", 20);
        NetRequest.request(this).setParams(httpParams)
                .get(AppApi.getUrl("deal/account/game_list"), new HttpJsonCallBackDialog<MyGameBean>() {
                    @Override
                    public void onDataSuccess(MyGameBean myGameBean) {
                        if(myGameBean==null||myGameBean.getData()==null
                                ||myGameBean.getData().getList()==null){
                            // An empty body puts page-1 where the total page count otherwise goes:
                            // an empty page 3 reports 2.
                            baseRefreshLayout.resultLoadData(items, new ArrayList(), page-1);
                            return;
                        }
                        // Rounds up: a count of 45 gives ceil(45 / 20.0) = 3 pages, and exactly 40
                        // gives 2. Dividing by 20.0 keeps integer division from truncating first.
                        int totalPage = (int) Math.ceil(myGameBean.getData().getCount() / 20.0);
                        baseRefreshLayout.resultLoadData(items, myGameBean.getData().getList(), totalPage);
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String data) {
                        // Passes null rows and a null total, the same as onFailure does.
                        baseRefreshLayout.resultLoadData(items, null, null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String completionInfo) {
                        baseRefreshLayout.resultLoadData(items, null, null);
                    }
                });

    }
    public static void start(Context context) {
        Intent intent = new Intent(context, GameAccountListActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context,String title,String typeid) {
        Intent intent = new Intent(context, GameAccountListActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("typeid",typeid);
        context.startActivity(intent);
    }
    @OnClick({R.id.iv_titleLeft,R.id.tv_titleRight})
    public void onClick(View view) {
        // Both title buttons simply close the screen.
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                finish();
                break;
        }
    }
}
