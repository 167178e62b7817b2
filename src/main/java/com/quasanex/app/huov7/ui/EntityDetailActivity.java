/*
 * Loads one goods by the id passed in the intent, and the user's bean balance, as two independent
 * requests started together in onCreate. The goods answer fills the views and stores the goods in
 * a field. Exchanging reads that field, so the button does nothing until the first successful
 * load. A successful exchange repeats both requests to refresh the stock and the balance. Load
 * failures and refusals of the detail only show text in the fail hint and leave the views as they
 * were.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ExchangeRequestBean;
import com.quasanex.app.huov7.model.ExchangeResultBean;
import com.quasanex.app.huov7.model.GoodsDetailData;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.T;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.GlideDisplay;

import java.math.BigDecimal;

/**
 * Detail of one goods (goods/detail): picture, name, market price, beans needed, what is left of
 * the stock, the description and the user's beans (user/detail). "兑换" exchanges one item
 * (integral/exchange) and then reloads the stock and the beans.
 */
public class EntityDetailActivity extends ImmerseActivity {
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.iv_goodsImg)
    ImageView ivGoodsImg;
    @BindView(R.id.tv_goodsName)
    TextView tvGoodsName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_exchangeScore)
    TextView tvExchangeScore;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.pb_progressBar)
    ProgressBar pbProgressBar;
    @BindView(R.id.tv_goods_intro)
    TextView tvGoodsIntro;
    @BindView(R.id.tv_my_score)
    TextView tvMyScore;
    @BindView(R.id.btn_exchange)
    Button btnExchange;
    @BindView(R.id.activity_coupon_detail)
    LinearLayout activityCouponDetail;
    @BindView(R.id.webView_content)
    WebView webViewContent;
    @BindView(R.id.tv_fail_hint)
    TextView tvFailHint;

    /**
     * Read once in onCreate from the goodsId extra; null if the starter passed none.
     */
    private String goodsId;
    /** Null until goods/detail has answered; exchanging needs it. */
    private GoodsDetailData.DataBean goods;

    public static void start(Context context, String goodsId) {
        Intent starter = new Intent(context, EntityDetailActivity.class);
        starter.putExtra("goodsId", goodsId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entity_detail);
        ButterKnife.bind(this);
        tvTitleName.setText(R.string.goods_detail);
        goodsId = getIntent().getStringExtra("goodsId");
        // The goods description is HTML from the server, and it is rendered without running
        // scripts.
        webViewContent.getSettings().setJavaScriptEnabled(false);
        // The two requests run side by side; their order of arrival does not matter because they
        // fill different views.
        getGoodsDetail();
        getMyScore();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.btn_exchange:
                // goods is set only in setData, so a tap before a successful load is ignored.
                if (goods != null) {
                    doExchange();
                }
                break;
        }
    }

    private void getGoodsDetail() {
        HttpParams params = AppApi.getCommonHttpParams("goods/detail");
        params.put("goodsid", goodsId);
        NetRequest.request(this).setParams(params).get(AppApi.getUrl("goods/detail"), new HttpJsonCallBackDialog<GoodsDetailData>() {
            @Override
            public void onDataSuccess(GoodsDetailData data) {
                // An answer without data leaves the views and goods as they were.
                if (data != null && data.getData() != null) {
                    setData(data.getData());
                }
            }

            @Override
            public void onJsonSuccess(int code, String msg, String data) {
                // Shows the message that came with the answer in the fail hint.
                showFailHint(msg);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String completionInfo) {
                // Network failures show a generic load-failure text instead.
                showFailHint(getString(R.string.load_fail));
            }
        });
    }

    private void showFailHint(String msg) {
        tvFailHint.setText(msg);
        tvFailHint.setVisibility(View.VISIBLE);
    }

    private void setData(GoodsDetailData.DataBean data) {
        goods = data;
        // A successful load hides any hint left by an earlier failure.
        tvFailHint.setVisibility(View.GONE);
        // The server gives a path, which is joined to a fixed host by plain string concatenation.
        GlideDisplay.display(ivGoodsImg, "http://static.shop.example" + data.getOriginal_img());
        tvGoodsName.setText(data.getGoodsname());
        tvPrice.setText(getString(R.string.market_price, data.getMarket_price()));
        tvExchangeScore.setText(getString(R.string.need_score, data.getIntegral()));
        // The bar is the part of the stock still there: what is left of what is left plus exchanged.
        int total = data.getRemain() + data.getExchanged();
        // Example: remain 30 and exchanged 70 give a bar with max 100 filled to 30 and the text 30
        // of 100; with both at zero the bar stays empty.
        pbProgressBar.setMax(total);
        pbProgressBar.setProgress(data.getRemain());
        tvProgress.setText(getString(R.string.remain_of, data.getRemain(), total));
        // With a null base URL the page loads as about:blank, so relative paths in the HTML have
        // nothing to resolve against.
        webViewContent.loadDataWithBaseURL(null, data.getGoods_content(), "text/html", "UTF-8", null);
    }

    private void getMyScore() {
        BaseRequestBean bean = new BaseRequestBean();
        // The request body is only an empty BaseRequestBean turned into JSON.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpNoLoginCallbackDecode<UserInfoResultBean> httpCallbackDecode = new HttpNoLoginCallbackDecode<UserInfoResultBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                if (data != null) {
                    // Trailing zeros are dropped for display: 120.50 shows as 120.5 and 100.0 as
                    // 100, and toPlainString keeps 100 from printing as 1E+2.
                    tvMyScore.setText(getString(R.string.my_score, BigDecimal.valueOf(data.getMyintegral()).stripTrailingZeros().toPlainString()));
                }
            }
        };
        // Runs with no toast and no loading dialog, so a failed balance load leaves the old text
        // in place.
        httpCallbackDecode.setShowTs(false);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/detail"), httpParamsBuild.getHttpParams(), httpCallbackDecode);
    }

    /**
     * 兑换一件商品; the server's message shows when it refuses.
     */
    private void doExchange() {
        ExchangeRequestBean bean = new ExchangeRequestBean();
        ExchangeRequestBean.OrderInfo info = new ExchangeRequestBean.OrderInfo();
        // The order is always for one item, so the total equals the unit price; for a goods
        // needing 500 beans, 500 is sent as the unit, as a string, and as the total, as the raw
        // value.
        info.setType(goods.getIs_real());
        info.setProduct_id(goods.getGoodsid());
        info.setProduct_integral(goods.getIntegral() + "");
        info.setProduct_count("1");
        info.setProduct_totalintegral(goods.getIntegral());
        bean.setOrderinfo(info);

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<ExchangeResultBean> httpCallbackDecode = new HttpCallbackDecode<ExchangeResultBean>(mActivity, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ExchangeResultBean data) {
                // Only status 2 counts as success here; with any other status this method shows
                // nothing and reloads nothing.
                if (data != null && "2".equals(data.getStatus())) {
                    T.s(mContext, "兑换成功");
                    // Reloading both requests refreshes the stock bar and the balance after the
                    // beans are spent.
                    getGoodsDetail();
                    getMyScore();
                }
            }
        };
        httpCallbackDecode.setShowTs(true);
        // The loading dialog shows and cannot be dismissed, so the screen stays covered until the
        // answer arrives.
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(true);
        RxVolley.post(AppApi.getUrl("integral/exchange"), httpParamsBuild.getHttpParams(), httpCallbackDecode);
    }
}
