/*
 * Shows the member's cards in a pull-to-refresh list, and the title's right action opens the
 * member's own card screen. onCreate wires the adapter, the refresh helper and this activity as
 * the helper's listener, then starts a refresh, which reaches getPageData. getPageData requests
 * the card list for the logged-in member id through the presenter. The presenter was built with
 * this activity as its ICommonAction, so the answer comes back in obtainData, which hands the list
 * to the helper to fill items.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.game.sdk.http.pad.CommonPresenter;
import com.game.sdk.http.pad.ICommonAction;
import com.game.sdk.http.pad.Life369Service;
import com.google.gson.reflect.TypeToken;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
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
 * 卡券说明: every card of the member, used or not, with its introduction; the title's right
 * action opens 我的卡券.
 */
public class CardCouponIntroduceActivity extends ImmerseActivity implements AdvRefreshListener, ICommonAction {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.activity_card_coupon_introduce)
    LinearLayout activityCardCouponIntroduce;

    /**
     * Backing list of the adapter; in this class only resultLoadData in obtainData fills it, so
     * the adapter and the helper must share this one instance.
     */
    private Items items = new Items();
    private BaseRefreshLayout baseRefreshLayout;
    /**
     * Built with this activity as its callback target, which is how obtainData receives the
     * request's result.
     */
    private CommonPresenter presenter = new CommonPresenter(this);

    public static void start(Context context) {
        context.startActivity(new Intent(context, CardCouponIntroduceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_coupon_introduce);
        ButterKnife.bind(this);
        tvTitleName.setText("卡券说明");
        tvTitleRight.setText(R.string.mine_card);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(items);
        // CardModel is the only registered row type and matches the TypeToken of the request, so
        // every loaded element must be a CardModel.
        multiTypeAdapter.register(CardModel.class, new CardViewProvider());
        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        // The listener must be set before refresh() below, or the first load would have nothing to
        // ask for data.
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.refresh();
    }

    @Override
    public void getPageData(int page) {
        // The page argument is not used: each refresh asks for the whole card list of the current
        // member id.
        MemCouponModel model = new MemCouponModel();
        model.setMemId(AppLoginControl.getMemId());
        presenter.invokeInterfaceObtainData(Life369Service.GET_USER_CARD, model, new TypeToken<List<CardModel>>() {
        });
    }

    @Override
    public void obtainData(Object data, String methodName, String result) {
        // The raw list is passed without a type check; the helper merges it into items, the same
        // list the adapter shows.
        baseRefreshLayout.resultLoadData(items, (List) data, 1);
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_titleRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                MineCardActivity.start(mContext);
                break;
        }
    }
}
