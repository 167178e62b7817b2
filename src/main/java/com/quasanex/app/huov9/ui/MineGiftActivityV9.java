/*
 * Shows a list of gift entries fetched from the user/gift/list endpoint in a pull-to-refresh
 * RecyclerView. setupUI wraps the SwipeRefreshLayout in an MVCSwipeRefreshHelper and gives it a
 * MultiTypeAdapter that draws GiftListItem rows through MineGiftViewProvider. It then registers
 * the activity as the helper's AdvRefreshListener and asks for a refresh. getPageData posts the
 * request, and its callback hands each outcome back to the helper through resultLoadData, together
 * with the same items list the adapter holds.
 */
package com.quasanex.app.huov9.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class MineGiftActivityV9 extends ImmerseActivity implements AdvRefreshListener {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Not bound by ButterKnife: setupUI builds it around swipeRefresh, so it stays null until
     * onCreate has run setupUI.
     */
    BaseRefreshLayout baseRefreshLayout;

    private MultiTypeAdapter multiTypeAdapter;
    /**
     * One shared instance: the adapter renders it and every resultLoadData call receives it.
     */
    private Items items = new Items();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_v9);
        // Must follow setContentView, since binding looks the fields up in the inflated layout;
        // the title text on the next line needs tvTitleName already bound.
        ButterKnife.bind(this);
        tvTitleName.setText("我的礼包");
        setupUI();
    }

    private void setupUI() {
        // Setup order is wrap the layout, configure the list, attach the adapter and listener, and
        // only then call refresh(), so the helper has both before the first load.
        baseRefreshLayout = new MVCSwipeRefreshHelper(swipeRefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator()); // 去除闪动感
        multiTypeAdapter = new MultiTypeAdapter(items);
        // Each GiftListItem in items is drawn by MineGiftViewProvider, the only type registered on
        // this adapter.
        multiTypeAdapter.register(GiftListItem.class, new MineGiftViewProvider());
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.refresh();
    }

    @OnClick(R.id.iv_titleLeft)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getPageData(final int pager) {
        BaseRequestBean requestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        // The callback takes the auth key from the same HttpParamsBuild whose params are posted
        // below, which pairs the response decoding with this request.
        HttpCallbackDecode<GiftBeanList.DataBean> httpCallback = new HttpCallbackDecode<GiftBeanList.DataBean>(this,
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(GiftBeanList.DataBean data) {
                // A null payload or a null list is reported as an empty list, so a successful but
                // empty response still completes the load with zero rows.
                if (null != data && null != data.getList()) {
                    baseRefreshLayout.resultLoadData(items, data.getList(), 1);
                } else {
                    baseRefreshLayout.resultLoadData(items, new ArrayList<>(), 1);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                // After the base failure handling runs, a failure passes null rather than a list,
                // which keeps it distinct from an empty success.
                baseRefreshLayout.resultLoadData(items, null, 1);
            }
        };
        httpCallback.setShowTs(false);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/gift/list"), httpParamsBuild.getHttpParams(), httpCallback);
    }

    /**
     * Launches the screen from the given Context and stores position under the "position" extra.
     */
    public static void start(Context context, int position) {
        Intent starter = new Intent(context, MineGiftActivityV9.class);
        starter.putExtra("position", position);
        context.startActivity(starter);
    }
}
