/*
 * Shows the goods of the points shop in a two-column grid and the member's points in the title
 * bar. Goods are paged 20 at a time through a CommonPresenter that returns each page in
 * obtainData; the points come from user/detail. The page and hasMore fields are shared by the
 * loader and the scroll listener. getPageData records the page asked for, obtainData replaces the
 * list on page 1 or appends otherwise and updates hasMore, and the scroll listener asks for page +
 * 1 once the grid can't scroll down further. Both onCreate and a pull-to-refresh start again at
 * page 1 and reload the points.
 */
package com.quasanex.app.huov7.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GoodSTypeModel;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.model.YoutayGoodsModel;
import com.quasanex.app.huov7.provider.ScoreShopViewProvider;
import com.quasanex.app.huov7.view.widget.RecyclerItemDecoration;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.http.pad.CommonPresenter;
import com.game.sdk.http.pad.ICommonAction;
import com.game.sdk.util.GsonUtil;
import com.google.gson.reflect.TypeToken;
import com.kymjs.rxvolley.RxVolley;

import java.math.BigDecimal;
import java.util.List;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The oldest points shop: all goods in a pulled-to-refresh grid (query/goods, 20 a page, the next
 * page at the end of the grid), the member's beans at the title's right.
 */
public class ScoreShopActivity extends ImmerseActivity implements ICommonAction {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ptrRefresh)
    PtrClassicFrameLayout ptrRefresh;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;

    /**
     * Backing list of the adapter; obtainData clears it only for page 1, so later pages add to it.
     */
    private Items items = new Items();
    private MultiTypeAdapter adapter = new MultiTypeAdapter(items);
    private CommonPresenter presenter = new CommonPresenter(this);
    private GoodSTypeModel typeModel = new GoodSTypeModel();
    /**
     * The last page requested, counted from 1; obtainData reads it to tell a first page from a
     * following one.
     */
    private int page;
    /**
     * Whether another page may exist. It stays false until a full page arrives and is set false
     * again as soon as the next page is asked for, so one scroll to the bottom sends only one
     * request.
     */
    private boolean hasMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_shop);
        ButterKnife.bind(this);
        tvTitleName.setText(R.string.score_shop);
        adapter.register(YoutayGoodsModel.class, new ScoreShopViewProvider("0"));
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.addItemDecoration(new RecyclerItemDecoration(10, 2));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) being false
                // means the grid has reached its end.
                if (dy > 0 && hasMore && !view.canScrollVertically(1)) {
                    hasMore = false;
                    getPageData(page + 1);
                }
            }
        });
        ptrRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getPageData(1);
                updateUserInfo();
            }
        });
        getPageData(1);
        updateUserInfo();
    }

    public void onClick(View view) {
        if (view.getId() == R.id.iv_titleLeft) {
            finish();
        }
    }

    private void getPageData(int page) {
        this.page = page;
        // setN gets (page - 1) * 20 as a string, such as "0" for page 1 and "40" for page 3, and
        // setC gets "20", the page size obtainData compares against.
        typeModel.setN(String.valueOf((page - 1) * 20));
        typeModel.setC("20");
        // The same typeModel is reused for every request, so its values are overwritten each time
        // a page is asked for.
        presenter.invokeInterfaceObtainData("query/goods", typeModel, new TypeToken<List<YoutayGoodsModel>>() {
        });
    }

    private void updateUserInfo() {
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpNoLoginCallbackDecode<UserInfoResultBean> callback = new HttpNoLoginCallbackDecode<UserInfoResultBean>(mActivity, paramsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean userinfo) {
                if (userinfo != null) {
                    // Going through String.valueOf and BigDecimal.toPlainString avoids scientific
                    // notation; a value of 1.0E7, for example, shows as 10000000.
                    tvTitleRight.setText(new BigDecimal(String.valueOf(userinfo.getMyintegral())).toPlainString());
                }
            }
        };
        // The points are fetched quietly, with no messages and no loading view.
        callback.setShowTs(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/detail"), paramsBuild.getHttpParams(), callback);
    }

    @Override
    public void obtainData(Object data, String action, String code) {
        // The refresh indicator is closed on every reply, including one with another code or no
        // data.
        ptrRefresh.refreshComplete();
        // Only code "01" with data is applied. After a scroll-triggered request that fails,
        // hasMore stays false, so scrolling asks for no more pages until a page-1 load brings a
        // full page.
        if ("01".equals(code) && data != null) {
            List<YoutayGoodsModel> goods = (List<YoutayGoodsModel>) data;
            // page holds the latest request's number: page 1 replaces the list, and any later page
            // appends to it.
            if (page == 1) {
                items.clear();
            }
            items.addAll(goods);
            // A short page is the last one.
            hasMore = goods.size() == 20;
            adapter.notifyDataSetChanged();
        }
    }
}
