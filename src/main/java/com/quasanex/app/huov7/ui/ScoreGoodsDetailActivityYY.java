/*
 * Shows one redeemable item passed in through the launching Intent and runs its redemption flow.
 * onCreate reads the serialized model from the extras, fills the header and the HTML description,
 * and builds two address dialogs whose confirm callbacks send the request. The exchange button
 * first posts to user/detail to read the user's balances. A short balance brings up a compare
 * dialog whose continue button behaves like the sufficient path: it opens dialog2 when isReal is
 * "2" and dialog1 otherwise. dialog1 then calls exchangeCard (isReal "3") or applyCoupon, dialog2
 * calls applyCoupon, and results come back through showExchangeState or obtainData.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ExchangeCardModel;
import com.quasanex.app.huov7.model.ExchangeRequestBean;
import com.quasanex.app.huov7.model.ExchangeResultBean;
import com.quasanex.app.huov7.model.GoodsDetailData;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.model.YoutayGoodsModel;
import com.quasanex.app.huov7.ui.dialog.GoodsCompareDialogFragment;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov7.view.AddressDialog2;
import com.quasanex.app.huov7.view.widget.AddressDialog1;
import com.quasanex.app.huov8.view.GoodsExchangeDialogFragment;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParam;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.http.pad.CommonPresenter;
import com.game.sdk.http.pad.ICommonAction;
import com.game.sdk.util.AppTools;
import com.game.sdk.util.GsonUtil;
import com.google.gson.reflect.TypeToken;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.T;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class ScoreGoodsDetailActivityYY extends ImmerseActivity implements ICommonAction {

    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.iv_icon)
    RoundedImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_ptb)
    TextView tvPtb;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.ll_root_entity)
    LinearLayout llRootEntity;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    private MultiTypeAdapter adapter;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.et_name)
    EditText etName;

    /**
     * Balance last read in updateData; showExchangeState passes it to the result dialog, and it is
     * reset to 0 when a price string fails to parse.
     */
    private double myScore;
    /**
     * Item shown on this screen, loaded from the "data" extra in initData; nearly every method
     * reads its isReal, integral and price strings, so these must be set before the exchange flow
     * starts.
     */
    YoutayGoodsModel bean;
    private GoodsExchangeDialogFragment dialogFragment;
    private GoodsCompareDialogFragment dialogCompare;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.et_address)
    EditText etAddress;
    private AddressDialog1 dialog1;
    private AddressDialog2 dialog2;
    /**
     * Presenter that reports back through obtainData with the tag given to
     * invokeInterfaceObtainData.
     */
    private CommonPresenter presenter = new CommonPresenter(this);
    /**
     * One request model reused for every card exchange; exchangeCard overwrites its member and
     * item ids before each call.
     */
    private ExchangeCardModel model = new ExchangeCardModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_goods);
        // Views must be bound before initData and setData write into them.
        ButterKnife.bind(this);
        // initData must come first because setData and both dialog callbacks read the bean it
        // loads.
        initData();
        initView();
        setData(bean);
        dialog1 = new AddressDialog1(this, "寄送信息", true);
        dialog1.setClickListener(new AddressDialog1.ClickListenerInterface() {
            @Override
            public void doConfirm(String address) {
                // Value "3" goes through the presenter card exchange; every other value posts a
                // purchase.
                if (bean.getIsReal().equals("3")) {
                    exchangeCard();
                } else {
                    // dialog1 is only opened when isReal is not "2", so applyCoupon skips its
                    // field checks here; the count is fixed at one and the typed address travels
                    // in the remark slot.
                    applyCoupon("1", "", "", "", address);
                }
                dialog1.dismiss();
            }

            @Override
            public void doCancel() {
                dialog1.dismiss();
            }
        });
        dialog2 = new AddressDialog2(this, "寄送信息");
        dialog2.setClickListener(new AddressDialog2.ClickListenerInterface() {
            @Override
            public void doConfirm(String num, String name, String mobile, String address) {
                // dialog2 is dismissed inside applyCoupon only after validation passes, so a
                // rejected field leaves the form open for correction.
                applyCoupon(num, name, mobile, address, "");
            }

            @Override
            public void doCancel() {
                dialog2.dismiss();
            }
        });
    }

    private void initEvent() {
        HttpParams params = AppApi.getCommonHttpParams("goods/detail");
        params.put("goodsid",bean.getGoodsId());
        NetRequest.request(this).setParams(params).get(AppApi.getUrl("goods/detail"), new HttpJsonCallBackDialog<GoodsDetailData>() {
            @Override
            public void onDataSuccess(GoodsDetailData data) {
                // Returns early when the response or its payload is missing, so none of the
                // getters below sees null.
                if (data == null||data.getData()==null){
                    return;
                }
                YoutayGoodsModel bean=new YoutayGoodsModel();
                bean.setIsReal(String.valueOf(data.getData().getIs_real()));
                bean.setGoodsId(data.getData().getGoodsid());
                bean.setGoodsName(data.getData().getGoodsname());
                bean.setGoodsContent(data.getData().getGoods_content());
                bean.setIntegral(String.valueOf(data.getData().getIntegral()));
                bean.setRemainCount(String.valueOf(data.getData().getRemain()));
                bean.setOriginalImg(data.getData().getOriginal_img());
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String urlSub) {

            }
        });
    }

    private void initView() {
        tvTitleName.setText("商品详情");
        tvTitleRight.setVisibility(View.INVISIBLE);
    }

    /**
     * Loads the item from the "data" extra and writes its image, name, both prices and remaining
     * count into the header; the image address is a fixed host prefix joined with the model's
     * relative path.
     */
    private void initData() {
        if (getIntent() != null) {
            bean = (YoutayGoodsModel) getIntent().getSerializableExtra("data");
            Log.w(TAG, "initData: "+"http://static.goods-shop.example"+bean.getOriginalImg() );
            GlideDisplay.display(ivIcon,"http://static.goods-shop.example"+bean.getOriginalImg());
            tvName.setText(bean.getGoodsName());
            tvScore.setText("所需钛豆：" + bean.getIntegral());
            tvPtb.setText("所需钛币：" + bean.getPtbPrice());
            tvCount.setText("剩余个数：" + bean.getRemainCount());
        }
    }

    /**
     * The generated binding routes the back icon, the exchange button and the right title text
     * here; back closes the screen and exchange starts the balance check.
     */
    @OnClick({R.id.iv_titleLeft, R.id.tv_exchange,R.id.tv_titleRight})
    public void actionClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_exchange:
                updateData();
                break;
        }
    }

    private void showDialog2() {
        dialog2.show();
    }

    private void showDialog1() {
        dialog1.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Posts an empty base request to user/detail and compares the returned balances with the
     * item's two prices parsed as floats. Example: integral "100", price "5", balance 80 and 10
     * coins fails the first check only, so the compare dialog shows the first shortfall message.
     */
    public void updateData() {
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpNoLoginCallbackDecode<UserInfoResultBean> httpCallbackDecode = new HttpNoLoginCallbackDecode<UserInfoResultBean>(ScoreGoodsDetailActivityYY.this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                if (data != null) {
                    try {
                        myScore = data.getMyintegral();

                        YoutayGoodsModel goods = ScoreGoodsDetailActivityYY.this.bean;
                        if (data.getMyintegral() < Float.parseFloat(goods.getIntegral()) || data.getPtbcnt() < Float.parseFloat(goods.getPtbPrice())) {
                            String msg = "";
                            if (data.getMyintegral() < Float.parseFloat(goods.getIntegral())) {
                                msg = "您的钛豆数量不足";
                            }
                            // When both balances are short this second assignment wins, so the
                            // message reports only the coin shortfall.
                            if (data.getPtbcnt() < Float.parseFloat(goods.getPtbPrice())) {
                                msg = "您的钛币数量不足";
                            }
                            showCompareState(false, msg);
                        } else {
                            if (goods.getIsReal().equals("2")) {
                                showDialog2();
                            } else {
                                showDialog1();
                            }
                        }
                    } catch (NumberFormatException e) {
                        // A non-numeric price lands here: myScore is cleared and no dialog opens.
                        e.printStackTrace();
                        myScore = 0;
                    }
                }
            }
        };
        // Toasts and the loading indicator are turned off so the balance check runs without
        // visible feedback.
        httpCallbackDecode.setShowTs(false);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/detail"), httpParamsBuild.getHttpParams(), httpCallbackDecode);
    }

    /**
     * 兑换礼品
     */
    private void doExchange() {
        ExchangeRequestBean bean = new ExchangeRequestBean();
        ExchangeRequestBean.OrderInfo info = new ExchangeRequestBean.OrderInfo();
        info.setType(Integer.valueOf(this.bean.getIsReal()));
        info.setProduct_id(this.bean.getGoodsId());
        info.setProduct_integral(this.bean.getIntegral() + "");
        info.setProduct_count(getCount() + "");
        // The total is count times the integer price, e.g. 3 times "50" gives 150; getCount yields
        // 0 for empty or non-numeric input, giving a total of 0.
        info.setProduct_totalintegral(getCount() * Integer.valueOf(this.bean.getIntegral()));
        bean.setOrderinfo(info);

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<ExchangeResultBean> httpCallbackDecode = new HttpCallbackDecode<ExchangeResultBean>(mActivity, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ExchangeResultBean data) {
                if (data != null) {
                    if ("2".equals(data.getStatus())) {
                        T.s(ScoreGoodsDetailActivityYY.this.mContext, "兑换成功");
                    }
                }
            }
        };
        httpCallbackDecode.setShowTs(true);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(true);
        RxVolley.post(AppApi.getUrl("integral/exchange"), httpParamsBuild.getHttpParams(), httpCallbackDecode);
    }

    /**
     * Sends the logged-in member id and item id to send/exchangecard through the presenter; the
     * reply arrives in obtainData under the same tag.
     */
    private void exchangeCard() {
        model.setMemId(AppLoginControl.getMemId());
        model.setGoodsId(bean.getGoodsId());
        presenter.invokeInterfaceObtainData("send/exchangecard", model, new TypeToken<List<Object>>() {
        });
    }

    /**
     * Validates only when isReal is "2", checking count, mobile, mobile format, address and name
     * in that order and stopping with a toast at the first failure. It then posts a JSON body
     * holding the member id, item id and count.
     */
    public void applyCoupon(String num, String name, String mobile, String address, String remark) {
        if (bean.getIsReal().equals("2")) {
            Log.w(TAG, "num:" + num + ", name:" + name + ", mobile:" + mobile);
            if (TextUtils.isEmpty(num)) {
                T.s(mContext, "请输入兑换数量");
                return;
            }
            if (TextUtils.isEmpty(mobile)) {
                T.s(mContext, "请输入手机号");
                return;
            }
            if (!AppTools.isMobile(mobile)) {
                T.s(mContext, "请输入正确的手机号");
                return;
            }
            if (TextUtils.isEmpty(address)) {
                T.s(mContext, "请输入收货地址");
                return;
            }
            if (TextUtils.isEmpty(name)) {
                T.s(mContext, "请输入收件人");
                return;
            }

            dialog2.dismiss();
        }
        // Optional fields that are empty are left out of the map rather than sent as empty
        // strings.
        Map<String, Object> params = new HashMap<>();
        params.put("memId", AppLoginControl.getMemId());
        params.put("goodsId", bean.getGoodsId());
        params.put("count", num);
        if (!TextUtils.isEmpty(name)) {
            params.put("sName", name);
        }
        if (!TextUtils.isEmpty(mobile)) {
            params.put("sMobile", mobile);
        }
        if (!TextUtils.isEmpty(address)) {
            params.put("sAddr", address);
        }
        if (!TextUtils.isEmpty(remark)) {
            params.put("remark", remark);
        }
        HttpParam param = new HttpParam(params);
        HttpCallback callBack = new HttpCallback() {
            @Override
            public void onSuccess(String obtainData) {
                Log.w(TAG, "onSuccess: " + obtainData);
                dialog2.dismiss();
                String description = "";
                try {
                    JSONObject obj = new JSONObject(obtainData);
                    String result = obj.optString("result");
                    description = obj.optString("message");
                    // Only result "01" counts as success; any other code, or a body that is not
                    // valid JSON, shows the failure dialog with whatever message was read,
                    // possibly empty.
                    if (result.equals("01")) {
                        showExchangeState(true, description);
                    } else {
                        showExchangeState(false, description);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showExchangeState(false, description);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String urlSub) {
                // Network failures reuse the same result dialog, showing the transport error text.
                showExchangeState(false, strMsg);
            }
        };
        callBack.setScreen(this);
        RxVolley.jsonPost("http://203.0.113.10/369Sk/h/buygoods", param.getHttpParams(), callBack);
    }

    /**
     * 提示兑换结果
     *
     * @param isSuccess 兑换结果
     * @param msg       提示信息
     */
    private void showExchangeState(boolean isSuccess, String msg) {
        // The dialog gets the balance from the last updateData call, the item price converted to
        // an int and the coin price string.
        dialogFragment = GoodsExchangeDialogFragment.newInstance(isSuccess, myScore,
                Integer.valueOf(bean.getIntegral()), bean.getPtbPrice(), msg);
        dialogFragment.show(getSupportFragmentManager(), "exchange");
    }

    private void showCompareState(boolean isSuccess, String msg) {
        dialogCompare = GoodsCompareDialogFragment.newInstance(isSuccess, msg);
        dialogCompare.show(getSupportFragmentManager(), "compare");
        // The listener is attached after show; continue opens the address dialog chosen by isReal
        // and then closes the compare dialog.
        dialogCompare.setClickListener(new GoodsCompareDialogFragment.ClickListener() {
            @Override
            public void doContinue() {
                if (bean.getIsReal().equals("2")) {
                    showDialog2();
                } else {
                    showDialog1();
                }
                dialogCompare.dismiss();
            }
        });
    }

    /**
     * get exchange count from edit text
     */
    private int getCount() {
        String countStr = etCount.getText().toString();
        if (TextUtils.isEmpty(countStr)) return 0;
        int count = 0;
        try {
            count = Integer.parseInt(countStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * set data for view
     */
    private void setData(YoutayGoodsModel bean) {
        if (bean == null) return;
        tvName.setText(bean.getGoodsName());
        tvScore.setText("所需钛豆：" + bean.getIntegral());
        tvPtb.setText("所需钛币：" + bean.getPtbPrice());
        tvCount.setText("剩余个数：" + bean.getRemainCount());
        if (bean.getIsReal().equals("1")) {
            llRootEntity.setVisibility(View.GONE);
        } else if (bean.getIsReal().equals("2")) {
            llRootEntity.setVisibility(View.GONE);
        }
        WebSettings ws = wvContent.getSettings();
        // The description HTML is rendered with JavaScript off and a null base URL, so relative
        // links inside it have no host to resolve against.
        ws.setJavaScriptEnabled(false);
        wvContent.loadDataWithBaseURL(null, bean.getGoodsContent(), "text/html", "UTF-8", null);
    }

    /**
     * Launch helper; the model goes in the "data" extra that initData reads, so the model class
     * must be Serializable.
     */
    public static void start(Context context, YoutayGoodsModel bean, String type) {
        Intent intent = new Intent(context, ScoreGoodsDetailActivityYY.class);
        intent.putExtra("data", bean);
        intent.putExtra("type", type);
        Log.w("start", "start: type>>>" + type);
        context.startActivity(intent);
    }

    @Override
    public void obtainData(Object object, String tag, String resultCode) {
        switch (tag) {
            case "send/exchangecard":
                if (resultCode.equals("01")) {
                    T.s(mContext, "兑换成功!");
                }
                break;
        }
    }
}
