/*
 * Loads the member's cards through the shared CommonPresenter and shows them in a swipe-refresh
 * list. The fragment's position argument picks the status sent with the query. The presenter
 * answers through obtainData, which hands the rows to the refresh helper.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.game.sdk.http.pad.CommonPresenter;
import com.game.sdk.http.pad.ICommonAction;
import com.game.sdk.http.pad.Life369Service;
import com.google.gson.reflect.TypeToken;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.model.CardModel;
import com.quasanex.app.huov7.model.MemCouponModel;
import com.quasanex.app.huov7.provider.CardViewProvider;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * One tab of 我的卡券: position 0 the member's used cards, 1 the unused ones (query/memcoupon).
 */
public class BusinessCardFragment extends AutoLazyFragment implements AdvRefreshListener, ICommonAction {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private Items items = new Items();
    private BaseRefreshLayout baseRefreshLayout;
    /**
     * Built with this fragment as its ICommonAction, so every answer it gets comes back through
     * obtainData.
     */
    private CommonPresenter presenter = new CommonPresenter(this);

    public static BusinessCardFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        BusinessCardFragment fragment = new BusinessCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_business_card);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(CardModel.class, new CardViewProvider());
        baseRefreshLayout = new MVCSwipeRefreshHelper(swipeRefresh);
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        baseRefreshLayout.setAdvRefreshListener(this);
        // Called last, once the adapter and this listener are set, so the first load has somewhere
        // to land.
        baseRefreshLayout.refresh();
    }

    /**
     * The page number is not sent: each load asks for the member's cards with one status and
     * nothing else.
     */
    @Override
    public void getPageData(int page) {
        MemCouponModel model = new MemCouponModel();
        model.setMemId(AppLoginControl.getMemId());
        // The first tab is "已使用" (status 1), the second "未使用" (status 0).
        model.setStatus(getArguments().getInt("position") == 0 ? "1" : "0");
        // The anonymous TypeToken subclass keeps the List<CardModel> type at runtime, so the
        // answer can be parsed into that list.
        presenter.invokeInterfaceObtainData(Life369Service.GET_USER_CARD, model, new TypeToken<List<CardModel>>() {
        });
    }

    /**
     * methodName and result are not read, so every answer is handled the same way, as the card
     * list for this tab.
     */
    @Override
    public void obtainData(Object data, String methodName, String result) {
        // Null data is a failed request: the list stays as it was.
        baseRefreshLayout.resultLoadData(items, (List) data, 1);
    }
}
