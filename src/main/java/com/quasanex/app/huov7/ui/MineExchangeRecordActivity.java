/*
 * Lists the user's exchange records a page at a time, with pull-to-refresh and paging driven by a
 * refresh helper wrapped around the swipe layout. The helper calls getPageData with a page number.
 * That method posts a JSON request for 20 records and passes the result back through
 * resultLoadData, together with the items list the adapter also holds. An empty-state view is
 * shown when the list ends up with no rows. The title bar offers back, a shop link and a button
 * that opens the record detail screen.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.GoodsExchangeRecordProvider;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.model.ExchangeRecordData;
import com.quasanex.app.huov8.model.RecordRequestBean;
import com.quasanex.app.huov8.ui.RecordDetailActivity;
import com.quasanex.app.huov8.view.widget.RecyDecoration;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

//我的兑换记录
public class MineExchangeRecordActivity extends ImmerseActivity implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.ll_message_none)
    LinearLayout llMessageNone;
    /**
     * Refresh helper that owns paging; it is set up in setupUI and used again by each response
     * callback.
     */
    BaseRefreshLayout baseRefreshLayout;
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * The same list object is given to the adapter and passed to each resultLoadData call.
     */
    private Items items = new Items();
    @BindView(R.id.tv_goto_shop)
    TextView tvGotoShop;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_exchange_record);
        ButterKnife.bind(this);
        tvTitleName.setText(getResources().getString(R.string.exchange_record));
        ivTitleDown.setVisibility(View.VISIBLE);
        ivTitleDown.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.more_record));
        setupUI();
    }

    private void setupUI() {
        baseRefreshLayout = new MVCSwipeRefreshHelper(swipeRefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyDecoration(R.drawable.recycler_divider));
        multiTypeAdapter = new MultiTypeAdapter(items);
        // Each record row is a ListBean, and the adapter picks GoodsExchangeRecordProvider to draw
        // it.
        multiTypeAdapter.register(ExchangeRecordData.ListBean.class, new GoodsExchangeRecordProvider());
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        // Registers this activity as the source of page data before the first refresh starts.
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.refresh();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, MineExchangeRecordActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void getPageData(int page) {
        RecordRequestBean requestBean = new RecordRequestBean();
        // 20 is the page size. The page count below divides by the same 20, so both must change
        // together.
        requestBean.setOffset(20);
        requestBean.setPage(page);

        String content = GsonUtil.getGson().toJson(requestBean);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(content);

        HttpCallbackDecode<ExchangeRecordData> httpCallbackDecode = new HttpCallbackDecode<ExchangeRecordData>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ExchangeRecordData data) {
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    llMessageNone.setVisibility(View.GONE);
                    // Total pages come from the total record count. For example, 45 records give
                    // ceil(45 / 20.0) = ceil(2.25) = 3 pages; dividing by 20.0 keeps the fraction,
                    // so the last partial page counts.
                    int pageCount = (int) Math.ceil(data.getCount() / 20.0);
                    baseRefreshLayout.resultLoadData(items, data.getList(), pageCount);
                } else {
                    // An empty or missing list still goes through resultLoadData, with no page
                    // count, so the helper is told this load is over. The empty view then depends
                    // on what items holds afterwards.
                    baseRefreshLayout.resultLoadData(items, new ArrayList(), null);
                    llMessageNone.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);

                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // 请求失败，记得调用此方法
                baseRefreshLayout.resultLoadData(items, new ArrayList(), null);
                // A failure shows the same empty view as an empty result, if no records are shown.
                llMessageNone.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }
        };
        httpCallbackDecode.setShowTs(true);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(false);
        // The callback gets the auth key of the same params builder whose params are posted here.
        RxVolley.post(AppApi.getUrl("user/goods/list"), httpParamsBuild.getHttpParams(), httpCallbackDecode);
    }

    /**
     * One handler serves three title-bar views, told apart by the clicked view's id.
     */
    @OnClick({R.id.iv_titleLeft, R.id.tv_goto_shop,R.id.iv_title_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                this.finish();
                break;
            case R.id.tv_goto_shop:
                MainActivity.start(mContext,1);
                break;
            case R.id.iv_title_down:
                RecordDetailActivity.start(mContext);
                break;
        }
    }
}
