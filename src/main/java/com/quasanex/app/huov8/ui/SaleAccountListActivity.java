/*
 * Shows a pull-to-refresh list of games from the deal/account/get_games endpoint. A swipe-refresh
 * helper wraps the layout, takes the adapter and calls back getPageData when a refresh runs;
 * onResume triggers a refresh each time the screen comes back. getPageData posts an empty base
 * request and hands the result, together with the shared items list, to resultLoadData. The back
 * icon finishes the screen.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brioal.adtextviewlib.util.SizeUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov8.model.MyGameBean;
import com.quasanex.app.huov8.provider.DealUserPlayItemViewProvider;
import com.quasanex.app.huov8.view.widget.RecyDecoration;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class SaleAccountListActivity extends ImmerseActivity implements AdvRefreshListener {


    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MultiTypeAdapter multiTypeAdapter;
    private BaseRefreshLayout baseRefreshLayout;

    /**
     * The adapter renders this list and every resultLoadData call receives it, so both work on the
     * same items.
     */
    Items items = new Items();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_account_list);
        ButterKnife.bind(this);
        setupUI();
    }

    @OnClick(R.id.iv_titleLeft)
    public void actionClick() {
        finish();
    }

    private void setupUI() {
        tvTitleName.setText("选择要卖出的小号");
        // The helper must exist before the adapter and listener are handed to it below, and before
        // onResume calls refresh.
        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        multiTypeAdapter = new MultiTypeAdapter(items);

        multiTypeAdapter.register(MyGameBean.DataBean.ListBean.class, new DealUserPlayItemViewProvider(true));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        // Rows are separated by the divider drawable, with 16dp converted to pixels for the
        // current screen.
        recyclerView.addItemDecoration(new RecyDecoration(R.drawable.recycler_divider, SizeUtil.Dp2Px(this, 16)));
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.setAdapter(multiTypeAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshing on every resume reloads the list when the user returns from a later screen.
        baseRefreshLayout.refresh();

    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SaleAccountListActivity.class));
    }

    @Override
    public void getPageData(final int page) {
        BaseRequestBean requestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<MyGameBean.DataBean> httpCallbackDecode = new HttpCallbackDecode<MyGameBean.DataBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(MyGameBean.DataBean myGameDataBean) {

            }

            @Override
            public void onFailure(String code, String msg) {
                L.e(TAG, code + " " + msg);
                // A failure reports null data and a null page, unlike the empty-list path below,
                // which passes page - 1.
                baseRefreshLayout.resultLoadData(items, null, null);
            }

            @Override
            public void onDataSuccess(MyGameBean.DataBean data, String desc, String ts) {
                super.onDataSuccess(data, desc, ts);
                if (null != data && data.getList() != null && data.getList().size() > 0) {
                    // Any non-empty reply is reported as page 1, whatever page was requested.
                    baseRefreshLayout.resultLoadData(items, data.getList(), 1);
                } else {
                    // An empty or missing list is reported with page - 1; for page 1 that gives 0.
                    baseRefreshLayout.resultLoadData(items, new ArrayList(), page - 1);
                }
            }
        };
        httpCallbackDecode.setShowTs(true);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("deal/account/get_games"), httpParamsBuild.getHttpParams(), httpCallbackDecode);
    }
}
