/*
 * Lists the member's gifts in a swipe-to-refresh RecyclerView, fetched in one request to
 * user/gift/list. onCreate wires a MultiTypeAdapter over the shared items list to an
 * MVCSwipeRefreshHelper and then calls refresh(). The helper calls back getPageData through the
 * AdvRefreshListener interface. The decoded reply goes back to the helper through resultLoadData,
 * together with the same items list.
 */
package com.quasanex.app.huov7.ui;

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

import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GiftBeanList;
import com.quasanex.app.huov7.model.GiftListItem;
import com.quasanex.app.huov7.provider.MineGiftViewProvider;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 我的礼包: the member's gifts with their codes, in one page (user/gift/list).
 */
public class MineGiftCouponListActivity extends ImmerseActivity implements AdvRefreshListener {
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Item list shared by the adapter and the refresh helper; resultLoadData is handed this same
     * instance every time.
     */
    private Items items = new Items();
    private BaseRefreshLayout baseRefreshLayout;

    public static void start(Context context, int position) {
        Intent starter = new Intent(context, MineGiftCouponListActivity.class);
        starter.putExtra("position", position);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_v9);
        ButterKnife.bind(this);
        tvTitleName.setText("我的礼包");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(items);
        // Each GiftListItem in items is drawn by MineGiftViewProvider; no other item class has a
        // provider registered here.
        multiTypeAdapter.register(GiftListItem.class, new MineGiftViewProvider());
        baseRefreshLayout = new MVCSwipeRefreshHelper(swipeRefresh);
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        baseRefreshLayout.setAdvRefreshListener(this);
        // Starts the first load; the helper answers by calling getPageData below with the page to
        // fetch.
        baseRefreshLayout.refresh();
    }

    @Override
    public void getPageData(int page) {
        // The request carries only the base request fields and the page argument is not sent, so
        // every load asks for the same list.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<GiftBeanList.DataBean> callback = new HttpCallbackDecode<GiftBeanList.DataBean>(this,
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(GiftBeanList.DataBean data) {
                // A null body or a null list is turned into an empty list rather than null, while
                // onFailure below passes null; both calls give the helper the same final argument
                // 1.
                baseRefreshLayout.resultLoadData(items, data == null || data.getList() == null
                        ? new ArrayList<>() : data.getList(), 1);
            }

            @Override
            public void onFailure(String code, String msg) {
                // The base callback's own failure handling runs first, then null is passed to the
                // helper in place of a list.
                super.onFailure(code, msg);
                baseRefreshLayout.resultLoadData(items, null, 1);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        // Posts the built params to user/gift/list; the callback above receives the decoded
        // DataBean.
        RxVolley.post(AppApi.getUrl("user/gift/list"), httpParamsBuild.getHttpParams(), callback);
    }

    @OnClick(R.id.iv_titleLeft)
    public void onClick() {
        finish();
    }
}
