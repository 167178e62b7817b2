/*
 * Loads the shop's goods a page at a time into one RecyclerView. onCreate puts a MultiTypeAdapter
 * over the shared items list into an MVCSwipeRefreshHelper, makes this activity its refresh
 * listener and starts the first load. The helper asks for a page through getPageData, which fills
 * the request model and sends query/goods through CommonPresenter. The answer arrives in
 * obtainData, which hands the rows and the next page number back to the helper. The page field
 * carries the requested number from the request to its answer.
 */
package com.quasanex.app.huov7.ui;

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

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.model.GoodSTypeModel;
import com.quasanex.app.huov7.model.YoutayGoodsModel;
import com.quasanex.app.huov7.provider.EntityGoodsViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.pad.CommonPresenter;
import com.game.sdk.http.pad.ICommonAction;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The shop's goods in one pull-to-refresh list (query/goods, 20 a page); a row opens its
 * {@link EntityDetailActivity}.
 */
public class EntityListActivity extends ImmerseActivity implements AdvRefreshListener, ICommonAction {
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    /**
     * Owns the refresh and paging; the adapter and the listener are both set on it before
     * refresh() is called.
     */
    private BaseRefreshLayout baseRefreshLayout;
    /**
     * The list the adapter shows; obtainData passes this same instance to resultLoadData, so the
     * helper changes what the adapter displays.
     */
    private Items items = new Items();
    /**
     * Built with this activity as its ICommonAction, so every answer it gets comes back through
     * obtainData.
     */
    private CommonPresenter presenter = new CommonPresenter(this);
    /**
     * A single request model reused for every page; getPageData overwrites both of its values
     * before each request.
     */
    private GoodSTypeModel typeModel = new GoodSTypeModel();
    /**
     * The page last asked for by the helper, read again in obtainData to work out the next page
     * number.
     */
    private int page;

    public static void start(Context context) {
        context.startActivity(new Intent(context, EntityListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entity_list);
        ButterKnife.bind(this);
        tvTitleName.setText(R.string.entity_list);
        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        // Only YoutayGoodsModel rows have a view provider, which matches the list type asked for
        // in getPageData.
        adapter.register(YoutayGoodsModel.class, new EntityGoodsViewProvider());
        baseRefreshLayout.setAdapter(adapter);
        baseRefreshLayout.setAdvRefreshListener(this);
        // Starts the first load, which reaches getPageData through the listener set just above.
        baseRefreshLayout.refresh();
    }

    public void onClick(View view) {
        if (view.getId() == R.id.iv_titleLeft) {
            finish();
        }
    }

    @Override
    public void getPageData(int page) {
        this.page = page;
        // The value grows by 20 per page and is 0 for page 1: page 3 gives (3 - 1) * 20 = "40".
        typeModel.setN(String.valueOf((page - 1) * 20));
        typeModel.setC("20");
        // The anonymous TypeToken subclass keeps the generic type List<YoutayGoodsModel>, so the
        // answer can be turned into that list.
        presenter.invokeInterfaceObtainData("query/goods", typeModel, new TypeToken<List<YoutayGoodsModel>>() {
        });
    }

    @Override
    public void obtainData(Object object, String methodName, String result) {
        // Only result "01" with a non-null object counts as rows; any other result goes to the
        // else branch.
        if ("01".equals(result) && object != null) {
            // For example, on page 2 a full answer of 20 rows passes 3 as the next page, while 7
            // rows pass 2 again.
            List<?> list = (List<?>) object;
            // A short page is the last one.
            baseRefreshLayout.resultLoadData(items, list, list.size() < 20 ? page : page + 1);
        } else {
            // No rows and no next page are passed for a failed answer.
            baseRefreshLayout.resultLoadData(items, null, null);
        }
    }
}
