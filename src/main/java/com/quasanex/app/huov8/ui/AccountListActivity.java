/*
 * Shows a paged, pull-to-refresh list of account listings in one of two modes, chosen by the
 * "type" intent extra. setupUI reads the extras, registers the item provider that matches the mode
 * and hands the adapter to an MVCSwipeRefreshHelper. It registers the activity as that helper's
 * AdvRefreshListener, whose getPageData receives the page number to load. getPageData asks for ten
 * entries per page, either by GET from deal/account/list or by POST to deal/account/buy_list. Its
 * callbacks report the shared items list, the new entries and a page count through resultLoadData.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brioal.adtextviewlib.util.SizeUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.model.CommPageRequstBean;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.provider.DealNewSaleItemViewProvider;
import com.quasanex.app.huov8.provider.MineBuyItemProvider;
import com.quasanex.app.huov8.view.widget.RecyDecoration;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class AccountListActivity extends ImmerseActivity implements AdvRefreshListener {

    /**
     * This is the adapter's backing list, and it is passed to every resultLoadData call below.
     */
    private Items items = new Items();
    BaseRefreshLayout baseRefreshLayout;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    private String gameid = "";
    /**
     * setupUI overwrites the "normal" default with the intent extra. With no extra, type becomes
     * null and the buy-list mode is used, because "normal".equals(null) is false.
     */
    private String type = "normal";
    private MultiTypeAdapter multiTypeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {
         tvTitleName.setText(getIntent().getStringExtra("title"));
         gameid = getIntent().getStringExtra("gameid");
         type = getIntent().getStringExtra("type");

        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyDecoration(R.drawable.recycler_divider,
                SizeUtil.Dp2Px(this,16)));
        multiTypeAdapter = new MultiTypeAdapter(items);
        // Both modes register the same ShopListBean.DataBean.ListBean class. Only the provider
        // differs: DealNewSaleItemViewProvider built with false, or MineBuyItemProvider.
        if ("normal".equals(type)) {
            multiTypeAdapter.register(ShopListBean.DataBean.ListBean.class, new DealNewSaleItemViewProvider(false));
        } else {
            multiTypeAdapter.register(ShopListBean.DataBean.ListBean.class, new MineBuyItemProvider());
        }
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        baseRefreshLayout.setAdvRefreshListener(this);
        // The adapter and the listener are attached before refresh(), so the first load has both
        // in place.
        baseRefreshLayout.refresh();
    }

    @Override
    public void getPageData(final int requestPageNo) {
        if ("normal".equals(type)) {
            HttpParams httpParams = AppApi.getCommonHttpParams("deal/account/list");
            httpParams.put("page", requestPageNo);
            httpParams.put("offset", 10);
            // TextUtils.isEmpty treats null and "" alike, so a missing gameid extra leaves the
            // parameter out.
            if (!TextUtils.isEmpty(gameid)) {
                httpParams.put("gameid", gameid);
            }
            NetRequest.request(this)
                    .setParams(httpParams)
                    .get(AppApi.getUrl("deal/account/list"), new HttpJsonCallBackDialog<ShopListBean>() {

                        @Override
                        public void onDataSuccess(ShopListBean data) {
                            if (data != null && data.getData() != null && data.getData().getList() != null){
                                // The page count is the total entry count divided by the page size
                                // of 10, rounded up. A count of 25 gives ceil(2.5) = 3 pages.
                                // Dividing by 10.0 keeps the fraction, so the last partial page is
                                // counted.
                                int totalPage = (int)Math.ceil(data.getData().getCount()/10.0);
                                baseRefreshLayout.resultLoadData(items,data.getData().getList(),totalPage);
                            }else{
                                // When the reply has no list, an empty list is reported with
                                // requestPageNo - 1 as the page count. An empty page 4, for
                                // example, reports 3 pages.
                                baseRefreshLayout.resultLoadData(items,new ArrayList(),requestPageNo-1);
                            }
                        }

                        @Override
                        public void onJsonSuccess(int code, String msg, String jsonStr) {
                            // This path and onFailure both report null entries and a null page
                            // count to the helper.
                            baseRefreshLayout.resultLoadData(items,null,null);
                        }

                        @Override
                        public void onFailure(int code, String msg, String jsonStr) {
                            baseRefreshLayout.resultLoadData(items,null,null);
                        }
                    });
        } else {
            CommPageRequstBean requestBean = new CommPageRequstBean();
            requestBean.setPage(requestPageNo);
            requestBean.setOffset(10);
            // The buy-list request sends its page and offset as a JSON-serialised
            // CommPageRequstBean wrapped by HttpParamsBuild. The builder's auth key is also given
            // to the callback.
            HttpParamsBuild httpParams = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
            HttpCallbackDecode<ShopListBean.DataBean> httpCallback = new HttpCallbackDecode<ShopListBean.DataBean>(mContext,httpParams.getAuthkey()) {
                @Override
                public void onDataSuccess(ShopListBean.DataBean data, String code, String desc) {
                    super.onDataSuccess(data, code, desc);
                    // A null DataBean or an empty list is reported as no entries, with
                    // requestPageNo - 1 as the page count.
                    if (data != null && data.getList().size()>0){
                        int totalPage = (int)Math.ceil(data.getCount()/10.0);
                        baseRefreshLayout.resultLoadData(items,data.getList(),totalPage);
                    }else{
                        baseRefreshLayout.resultLoadData(items,new ArrayList(),requestPageNo-1);
                    }
                }

                @Override
                public void onFailure(String code, String desc) {
                    L.e(TAG,code+" "+desc);
                    baseRefreshLayout.resultLoadData(items,null,null);
                }

                // Left empty; results are handled in the three-argument overload above.
                @Override
                public void onDataSuccess(ShopListBean.DataBean data) {

                }
            };
            httpCallback.setShowTs(true);
            httpCallback.setLoadingCancel(false);
            httpCallback.setShowLoading(false);

            // Unlike the GET branch, this request goes out through RxVolley.post directly rather
            // than through NetRequest.
            RxVolley.post(AppApi.getUrl("deal/account/buy_list"), httpParams.getHttpParams(), httpCallback);
        }
    }

    /**
     * Callers must pass the three extras that setupUI reads. Type "normal" selects the account
     * list, and any other value selects the buy list.
     */
    public static void start(Context context, String type, String title, String gameid) {
        Intent starter = new Intent(context, AccountListActivity.class);
        starter.putExtra("type", type);
        starter.putExtra("title", title);
        starter.putExtra("gameid", gameid);
        context.startActivity(starter);
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_titleRight})
    public void onClick(View view) {
        // Both the left icon and the right title view close the screen.
        switch (view.getId()) {
            case R.id.tv_titleRight:
                finish();
                break;
            case R.id.iv_titleLeft:
                finish();
                break;
        }
    }

}
