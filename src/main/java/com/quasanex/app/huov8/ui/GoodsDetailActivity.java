/*
 * Shows one account listing fetched by its id, plus other listings for the same game, and lets the
 * user buy it. onCreate reads the id from the launching intent and sets up two lists. Each
 * onResume fetches the detail from deal/account/read; updateInfo fills the views and stores the
 * record in data, then getMore asks deal/account/list for that game's listings and refills the
 * lower list. While the screen is in front, a GoodsDetailEvent swaps the id and reruns the same
 * fetch chain in place. The game links read data, so they do nothing until a detail response has
 * arrived.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brioal.adtextviewlib.util.SizeUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;
import com.quasanex.app.huov8.event.GoodsDetailEvent;
import com.quasanex.app.huov8.model.ShopAccountDetailBean;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.provider.DealNewSaleItemViewProvider;
import com.quasanex.app.huov8.provider.GoodsGamePhotoViewProvider;
import com.quasanex.app.huov8.view.BuyHintDialogUtil;
import com.quasanex.app.huov8.view.GridItemDecoration;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.GlideDisplay;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDetailActivity extends ImmerseActivity {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_account_id)
    TextView tvAccouontId;
    @BindView(R.id.tv_game_area)
    TextView tvGameArea;
    @BindView(R.id.tv_sale_price)
    TextView tvSalePrice;
    @BindView(R.id.tv_total_pay)
    TextView tvTotalPay;
    @BindView(R.id.tv_launch_time)
    TextView tvLaunchTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.rv_game)
    RecyclerView rvGame;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * The photo adapter and its view provider both hold this list; updateInfo clears and refills
     * it rather than replacing it, so both keep seeing the current images.
     */
    List<String> photoItems = new ArrayList<>();
    private MultiTypeAdapter photoMultiTypeAdapter;
    /**
     * Backs the related-listings adapter and is replaced wholesale on each complete getMore
     * response.
     */
    Items newSaleItems = new Items();
    private MultiTypeAdapter newSaleItemsMultiTypeAdapter;
    /**
     * Listing id sent to deal/account/read and to the buy page. It is 0 when the intent carries no
     * extra, and a GoodsDetailEvent overwrites it.
     */
    private int id;
    /**
     * Last record shown. It stays null until the first successful detail response, and the click
     * handlers check it before reading its game fields.
     */
    private ShopAccountDetailBean.DataBean data;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    /**
     * Uses the device's default locale and time zone, so the same listing time can read
     * differently on other devices.
     */
    SimpleDateFormat format = new SimpleDateFormat("MM/dd HH:mm");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        id = getIntent().getIntExtra("id", 0);
        setupUI();
    }

    private void setupUI() {

        tvTitleName.setText("商品详情");
        // Photos go in a three-column grid and related listings in a vertical list.
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        rvGame.setLayoutManager(new LinearLayoutManager(this));
        // Both lists sit inside scrollView, so their own nested scrolling is turned off and the
        // page scrolls as one.
        rvPhoto.setNestedScrollingEnabled(false);
        rvGame.setNestedScrollingEnabled(false);
        // The column count 3 must match the GridLayoutManager above; 8 dp is converted to pixels
        // for this screen's density.
        rvPhoto.addItemDecoration(new GridItemDecoration(3, SizeUtil.Dp2Px(this, 8), false));
        photoMultiTypeAdapter = new MultiTypeAdapter(photoItems);
        photoMultiTypeAdapter.register(String.class, new GoodsGamePhotoViewProvider(photoItems));
        newSaleItemsMultiTypeAdapter = new MultiTypeAdapter(newSaleItems);
        newSaleItemsMultiTypeAdapter.register(ShopListBean.DataBean.ListBean.class, new DealNewSaleItemViewProvider(false, true));
        rvPhoto.setAdapter(photoMultiTypeAdapter);
        rvGame.setAdapter(newSaleItemsMultiTypeAdapter);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while in front, so a related listing tapped here does not also change a
        // detail screen further back.
        EventBus.getDefault().register(this);
        // Refetches on every return to the foreground, so trade flags such as is_buy and is_sell
        // are current when the button is drawn.
        getDetailInfo();
    }

    /**
     * Delivered on the main thread, so it can touch views. The new id is stored first because
     * getDetailInfo reads the field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDetail(GoodsDetailEvent event) {
        this.id = event.getId();
        getDetailInfo();
    }

    private void getMore(String game_id) {
        HttpParams httpParams = AppApi.getCommonHttpParams("deal/account/list");
        // Asks for page 1 of this game's listings, with offset set to 10.
        httpParams.put("page", 1);
        httpParams.put("offset", 10);
        httpParams.put("gameid", game_id);
        NetRequest.request(this).setParams(httpParams).get(AppApi.getUrl("deal/account/list"), new HttpJsonCallBackDialog<ShopListBean>() {
            @Override
            public void onDataSuccess(ShopListBean data) {
                // A null at any step of the response leaves the current list untouched rather than
                // emptying it.
                if (data != null && data.getData() != null && data.getData().getList() != null) {
                    newSaleItems.clear();
                    newSaleItems.addAll(data.getData().getList());
                    newSaleItemsMultiTypeAdapter.notifyDataSetChanged();
                }
            }

            // A failed request also keeps whatever related listings were already shown.
            @Override
            public void onFailure(int errorNo, String strMsg, String detail) {

            }

            @Override
            public void onJsonSuccess(int errCode, String msg, String detail) {

            }
        });
    }

    /**
     * Starts the fetch chain: the detail is fetched here, and updateInfo fetches the related
     * listings once the detail arrives.
     */
    private void getDetailInfo() {

        HttpParams httpParams = AppApi.getCommonHttpParams("deal/account/read");
        httpParams.put("id", id);
        NetRequest.request(this).setParams(httpParams).get(AppApi.getUrl("deal/account/read"), new HttpJsonCallBackDialog<ShopAccountDetailBean>() {
            @Override
            public void onDataSuccess(ShopAccountDetailBean shopAccountDetailBean) {
                updateInfo(shopAccountDetailBean.getData());
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String detail) {
                // Failure goes through updateInfo, whose null check returns early, so the screen
                // and data stay as they were.
                updateInfo(null);
            }


        });
    }

    /**
     * Refreshes every detail view from one record, then triggers the related-listings fetch.
     */
    private void updateInfo(final ShopAccountDetailBean.DataBean data) {
        if (data == null) {
            return;
        }
        // Jumps back to the top, since an event can load a different listing while the page is
        // scrolled down.
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        // Stored before the views are filled, so the click handlers act on the listing now shown.
        this.data = data;
        GlideDisplay.display(ivIcon, data.getIcon());
        tvGameName.setText(data.getGamename());
        tvUserName.setText(data.getGamename() + "其他商品");
        tvAccouontId.setText("小号ID: " + data.getMg_mem_id());
        tvGameArea.setText("区号: " + data.getServername());
        tvSalePrice.setText("¥" + data.getTotal_price());
        tvTotalPay.setText("累计充值：¥" + data.getCharge() + "元");
        // A zero or negative time leaves tvLaunchTime as it was. The value is treated as seconds
        // and scaled to milliseconds, so 1500000000 becomes 1500000000000; the 1000L literal keeps
        // that product in long arithmetic.
        if (data.getCreate_time() > 0) {
            tvLaunchTime.setText("上架时间: " + format.format(new Date(data.getCreate_time() * 1000L)));
        }
        tvTitle.setText(data.getTitle());
        tvDesc.setText(data.getDescription());
        // Refilled in place; see photoItems.
        photoItems.clear();
        photoItems.addAll(data.getImage());
        photoMultiTypeAdapter.notifyDataSetChanged();
        // An is_self of 1 shows the buy button and 2 hides it; any other value keeps the button's
        // current visibility.
        if (data.getIs_self() == 1) {
            btnBuy.setVisibility(View.VISIBLE);
        }else if(data.getIs_self()==2){
            btnBuy.setVisibility(View.GONE);
        }
        // A finished trade on either side (is_buy or is_sell equal to 2) overrides the branch
        // above. The button is shown with the traded label and the disabled background, and it
        // takes no clicks.
        if (data.getOrder() != null && (data.getOrder().getIs_buy() == 2 || data.getOrder().getIs_sell() == 2)) {
            btnBuy.setVisibility(View.VISIBLE);
            btnBuy.setText("已交易");
            btnBuy.setBackgroundResource(R.drawable.bg_button_unenable);
            btnBuy.setClickable(false);
        } else {
            // Otherwise the normal label, background and clickability are restored, which matters
            // when an event reuses this screen for another listing.
            btnBuy.setText(R.string.buy_now);
            btnBuy.setBackgroundResource(R.drawable.bg_button);
            btnBuy.setClickable(true);
        }
        // Second request of the chain, keyed on the game of the listing just shown.
        getMore("" + data.getGameid());
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_more, R.id.btn_buy, R.id.ll_game_detail})
    public void actionClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_more:
                // Both game links need data, so they are ignored until a detail response has
                // arrived.
                if (data != null) {
                    AccountListActivity.start(mContext, "normal", data.getGamename(), "" + data.getGameid());
                }
                break;
            case R.id.ll_game_detail:
                if (data != null) {
                    GameDetailV8Activity.start(mContext, "" + data.getGameid());
                }
                break;
            case R.id.btn_buy:
                // Buying goes through a confirmation dialog: only ok opens the payment page, and
                // cancel does nothing.
                new BuyHintDialogUtil().show(mContext, new BuyHintDialogUtil.Listener() {
                    @Override
                    public void ok() {
                        // Uses the id field rather than data, so it targets the listing most
                        // recently requested.
                        ChargeActivityForWap.start(mContext,AppApi.getUrl("account/buy"), "确认订单", id);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    /**
     * Entry point for other screens; onCreate reads back the id extra set here.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Pairs with the register call in onResume, since EventBus throws if the same subscriber
     * registers twice.
     */
    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
}
