/*
 * Fills the benefits tab with two independent requests, one for the game's gifts and one for its
 * coupons, each asking for page 1 with SHOWN rows. Either answer, whenever it comes, goes through
 * show, which sets its own block's visibility and gives its list a fresh adapter. Both 更多 links
 * lead to the same GiftListActivity for this game.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CouponBean;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GiftBean;
import com.quasanex.app.huov7.provider.CouponViewProvider;
import com.quasanex.app.huov7.provider.GiftViewProvider;
import com.quasanex.app.huov7.ui.GameDetailV3Activity;
import com.quasanex.app.huov7.ui.GiftListActivity;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The 福利 tab of GameDetailV3Activity: the game's first three gifts and first three coupons, each
 * block hidden when empty, each with 更多 opening all of them (GiftListActivity).
 */
public class DetailFuliFragment extends AutoLazyFragment {
    /**
     * Sent as offset: the row count each block asks for.
     */
    private static final int SHOWN = 3;
    @BindView(R.id.recycler_gift)
    RecyclerView recyclerGift;
    @BindView(R.id.recycler_coupon)
    RecyclerView recyclerCoupon;
    @BindView(R.id.tv_more_gift)
    TextView tvMoreGift;
    @BindView(R.id.tv_more_coupon)
    TextView tvMoreCoupon;
    @BindView(R.id.ll_gift)
    LinearLayout llGift;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;

    private GameBean gameBean;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_detail_fuli);
        // Kept in a field because the 更多 click needs the game's name and id later.
        gameBean = ((GameDetailV3Activity) getActivity()).getGameBean();
        HttpParams p = AppApi.getCommonHttpParams("game/giftlist");
        p.put("gameid", gameBean.getGameid());
        p.put("page", 1);
        p.put("offset", SHOWN);
        NetRequest.request(this).setParams(p).showDialog(false)
                .get(AppApi.getUrl("game/giftlist"), new HttpJsonCallBackDialog<GiftBean.Page>() {
                    @Override
                    public void onDataSuccess(GiftBean.Page data) {
                        show(llGift, recyclerGift, GiftBean.class, new GiftViewProvider(), data.getData().getList());
                    }
                });
        HttpParams c = AppApi.getCommonHttpParams("game/couponlist");
        c.put("gameid", gameBean.getGameid());
        c.put("page", 1);
        c.put("offset", SHOWN);
        // The coupon request goes out without waiting for the gifts, so the two blocks may fill in
        // either order.
        NetRequest.request(this).setParams(c).showDialog(false)
                .get(AppApi.getUrl("game/couponlist"), new HttpJsonCallBackDialog<CouponBean.Page>() {
                    @Override
                    public void onDataSuccess(CouponBean.Page data) {
                        show(llCoupon, recyclerCoupon, CouponBean.class, new CouponViewProvider(), data.getData().getList());
                    }
                });
    }

    /**
     * Shared by both answers; the block, list view, item class and provider say which half of the
     * tab gets filled.
     */
    private void show(LinearLayout block, RecyclerView recyclerView, Class<?> type, ItemViewProvider<?, ?> provider, List<?> list) {
        // An empty list hides the whole block, and a list with rows shows it.
        block.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        // A new adapter wraps the answer's list directly and registers the one item class that
        // list holds.
        MultiTypeAdapter adapter = new MultiTypeAdapter(list);
        adapter.register(type, provider);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is off, so this short list doesn't join a nested-scroll parent's
        // scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.tv_more_gift, R.id.tv_more_coupon})
    public void onClick(View view) {
        // Which link was tapped is not checked: both open GiftListActivity with this game's name
        // and id.
        GiftListActivity.start(mContext, gameBean.getGamename(), gameBean.getGameid(), 0, 0, 0, 0);
    }
}
