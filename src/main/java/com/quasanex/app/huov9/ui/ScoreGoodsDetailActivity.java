/*
 * Shows one goods item passed in the intent and runs its exchange flow. initData reads the
 * YoutayGoodsModel from the "data" extra into bean, which every later step reuses, and setData
 * fills the labels and the HTML description. Tapping exchange posts a preExchange query. Only a
 * result of "01" leads to updateData, which fetches the user's balances, stores the integral
 * balance in myScore, and opens either the exchange dialog or, when a balance is short, a compare
 * dialog. Confirming the exchange dialog or the separate virtual-goods dialog builds order
 * parameters for submitData, whose outcome showExchangeState displays using myScore and bean.
 */
package com.quasanex.app.huov9.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.model.YoutayGoodsModel;
import com.quasanex.app.huov7.ui.dialog.GoodsCompareDialogFragment;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov8.view.GoodsExchangeDialogFragment;
import com.quasanex.app.huov9.model.ExchangeInfo;
import com.quasanex.app.huov9.ui.dialog.ExchangeDialog;
import com.quasanex.app.huov9.ui.dialog.VirtualGoodsDialog;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackUtil;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParam;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.google.gson.Gson;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpCallback;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class ScoreGoodsDetailActivity extends ImmerseActivity {
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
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
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.wv_content)
    WebView wvContent;

    private MultiTypeAdapter adapter;
    private ExchangeDialog exchangeDialog;
    private VirtualGoodsDialog virtualDialog;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_root_entity)
    LinearLayout llRootEntity;
    private GoodsExchangeDialogFragment dialogFragment;
    private GoodsCompareDialogFragment dialogCompare;
    /**
     * Set from the user's integral balance in updateData and read by showExchangeState; it is 0
     * before any balance arrives and is reset to 0 when a price string fails to parse.
     */
    private double myScore;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_goods_detail);
        ButterKnife.bind(this);
        // initData must run first, because setData and both dialog listeners read bean. initView
        // runs after it, so its fixed title replaces the goods name that initData put in the
        // title.
        initData();
        initView();
        setData(bean);
        // Remark-only ordering: confirm submits one unit (n = 1, mode 0) with the remark as
        // userNote and closes the dialog, while cancel only closes it.
        virtualDialog = new VirtualGoodsDialog(ScoreGoodsDetailActivity.this, "寄送信息", true);
        virtualDialog.setClickListener(new VirtualGoodsDialog.ClickListenerInterface() {
            public void doConfirm(String remark) {
                Map<String, Object> params = new HashMap<>();
                params.put("memId", AppLoginControl.getMemId());
                params.put("goodsId", bean.getGoodsId());
                params.put("mode", 0);
                params.put("n", 1);
                params.put("userNote", remark);
                submitData(params);
                virtualDialog.dismiss();
            }

            public void doCancel() {
                virtualDialog.dismiss();
            }
        });

    }

    /**
     * The goods model read from the intent, shared by the click handler, the dialogs and the
     * result dialog.
     */
    YoutayGoodsModel bean;

    private void initView() {
        tvTitleName.setText("商品详情");
        tvTitleRight.setVisibility(View.INVISIBLE);
    }

    private void initData() {
        if (getIntent() != null) {
            // Precondition: the intent carries a YoutayGoodsModel under "data", as start puts it
            // there.
            bean = (YoutayGoodsModel) getIntent().getSerializableExtra("data");
            Log.w(TAG, "initData: http://static.shop.example" + bean.getOriginalImg());
            // The image address is a fixed host prefix joined to the model's relative image path.
            GlideDisplay.display(ivIcon, "http://static.shop.example" + bean.getOriginalImg());
            tvTitleName.setText(bean.getGoodsName());
            tvScore.setText("所需钛豆：" + bean.getIntegral());
            tvPtb.setText("所需钛币：" + bean.getPtbPrice());
            tvCount.setText("剩余个数：" + bean.getRemainCount());
        }
    }


    @OnClick({R.id.iv_titleLeft, R.id.tv_exchange, R.id.tv_send})
    public void actionClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_exchange:
                // Pre-exchange check: posts memId and goodsId as JSON. Only a result of "01"
                // continues to updateData; any other result stops here and nothing is shown.
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("memId", AppLoginControl.getMemId());
                paramsMap.put("goodsId", bean.getGoodsId());
                HttpParam param = new HttpParam(paramsMap);
                HttpCallbackUtil<ExchangeInfo> callback = new HttpCallbackUtil<ExchangeInfo>(mContext, ExchangeInfo.class) {
                    @Override
                    public void onDataSuccess(ExchangeInfo object) {

                        Log.w(TAG, "onSuccess: " + new Gson().toJson(object));
                        if (object.getResult().equals("01")) {
                            updateData(object, bean);
                        }
                    }
                };
                RxVolley.jsonPost("http://203.0.113.10/369GPM/query/preExchange", param.getHttpParams(), callback);
                break;
        }
    }

    private void showExchangeDialog(ExchangeInfo object, YoutayGoodsModel data) {
        // A new dialog is built on every call and replaces the field, so onDestroy only sees the
        // latest one.
        exchangeDialog = new ExchangeDialog(ScoreGoodsDetailActivity.this, "收货人信息", object, data);
        exchangeDialog.setClickListener(new ExchangeDialog.ClickListenerInterface() {
            // Confirm closes the dialog first, then builds the parameters by isReal. "2" sends the
            // chosen count plus nested addressInfo and postage maps, "1" sends one unit with the
            // remark, and any other value sends one unit only. For example, isReal "2" with count
            // 3 gives n = 3 and both nested maps.
            public void doConfirm(ExchangeInfo.DataBean.AddressInfoBean address, int count, ExchangeInfo.DataBean.PostageBean postage, String remark) {
                Log.w(TAG, "doConfirm: " + new Gson().toJson(postage));
                exchangeDialog.dismiss();
                Map<String, Object> params = new HashMap<>();
                params.put("memId", AppLoginControl.getMemId());
                params.put("goodsId", data.getGoodsId());
                params.put("mode", 0);
                if (data.getIsReal().equals("2")) {
                    params.put("n", count);
                    Map<String, Object> addressMap = new HashMap<>();
                    addressMap.put("address", address.getAddress());
                    addressMap.put("mobile", address.getMobile());
                    addressMap.put("name", address.getName());
                    addressMap.put("id", address.getId());
                    params.put("addressInfo", addressMap);

                    Map<String, Object> postageMap = new HashMap<>();
                    postageMap.put("detail", postage.getDetail());
                    postageMap.put("type", postage.getType());
                    params.put("postage", postageMap);
                } else if (data.getIsReal().equals("1")) {
                    params.put("n", 1);
                    params.put("userNote", remark);
                } else {
                    params.put("n", 1);
                }
                submitData(params);
            }

            public void doCancel() {
                exchangeDialog.dismiss();
            }
        });
        exchangeDialog.show();
    }

    private void submitData(Map<String, Object> params) {
        Log.w(TAG, "submitData: " + params);
        HttpParam param = new HttpParam(params);
        // Reads the raw JSON body: a result of "01" shows a success dialog with the server message
        // and any other result shows a failure dialog. A body that is not valid JSON is only
        // logged and shows nothing.
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onSuccess(String t) {
                Log.w(TAG, "submitData: " + t.toString());
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    String result = jsonObject.optString("result");
                    String message = jsonObject.optString("message");
                    if (result.equals("01")) {
                        showExchangeState(true, message);
                    } else {
                        showExchangeState(false, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String completionInfo) {
                Log.w(TAG, "submitData: " + errorNo + ", msg:" + strMsg + ", completionInfo:" + completionInfo);
                showExchangeState(false, strMsg);
            }
        };
        callback.setScreen(this);
        RxVolley.jsonPost("http://203.0.113.10/369GPM/submit/order", param.getHttpParams(), callback);
    }

    private void showVirtualDialog() {
        virtualDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reached after a successful preExchange: fetches the user's details and compares both
     * balances with the goods prices, which are parsed as floats from the model's strings.
     */
    public void updateData(ExchangeInfo object, YoutayGoodsModel data) {
        BaseRequestBean requestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpNoLoginCallbackDecode<UserInfoResultBean> httpCallback = new HttpNoLoginCallbackDecode<UserInfoResultBean>(ScoreGoodsDetailActivity.this,
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean userInfo) {
                Log.w(TAG, "onDataSuccess: " + new Gson().toJson(userInfo));
                // A null user info leaves myScore unchanged and shows no dialog.
                if (userInfo != null) {
                    try {
                        myScore = userInfo.getMyintegral();
                        // Example: an integral balance of 50 against a price of "80", with a ptb
                        // balance of 10 against "5", fails only the integral check, so the compare
                        // dialog gets the integral shortfall text. When both are short, the ptb
                        // text wins because it takes precedence over integral.
                        if (userInfo.getMyintegral() < Float.parseFloat(data.getIntegral()) || userInfo.getPtbcnt() < Float.parseFloat(data.getPtbPrice())) {
                            String integral = userInfo.getMyintegral() < Float.parseFloat(data.getIntegral()) ? "您的钛豆数量不足" : "";
                            String ptb = userInfo.getPtbcnt() < Float.parseFloat(data.getPtbPrice()) ? "您的钛币数量不足" : integral;
                            showCompareState(false, ptb, object);
                        } else {
                            showExchangeDialog(object, data);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        myScore = 0;
                    }

                }
            }
        };
        httpCallback.setShowTs(false);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/detail"), httpParamsBuild.getHttpParams(), httpCallback);
    }

    private void showExchangeState(boolean state, String msg) {
        Log.w(TAG, "showExchangeState: " + myScore);
        // The integral price is parsed with Integer.valueOf here, so it must be a whole-number
        // string, and myScore is whatever updateData last stored.
        dialogFragment = GoodsExchangeDialogFragment.newInstance(state, myScore, Integer.valueOf(bean.getIntegral()), bean.getPtbPrice(), msg);
        dialogFragment.show(getSupportFragmentManager(), "exchange");
    }

    /**
     * Shown when a balance is short. Continue still opens the exchange dialog with the same
     * preExchange info and bean, then closes this dialog; the listener is attached right after
     * show.
     */
    private void showCompareState(boolean state, String msg, ExchangeInfo object) {
        dialogCompare = GoodsCompareDialogFragment.newInstance(state, msg);
        dialogCompare.show(getSupportFragmentManager(), "compare");
        dialogCompare.setClickListener(new GoodsCompareDialogFragment.ClickListener() {
            @Override
            public void doContinue() {
                showExchangeDialog(object, bean);
                dialogCompare.dismiss();
            }
        });
    }

    /**
     * Returns early on null. llRootEntity is hidden when isReal is "1" or "2" and left as inflated
     * otherwise. The description HTML is rendered with JavaScript off and a null base URL, so
     * relative links in it have nothing to resolve against.
     */
    private void setData(YoutayGoodsModel data) {
        if (data == null) {
            return;
        }
        tvName.setText(data.getGoodsName());
        tvScore.setText("所需钛豆：" + data.getIntegral());
        tvPtb.setText("所需钛币：" + data.getPtbPrice());
        tvCount.setText("剩余个数：" + data.getRemainCount());
        if (data.getIsReal().equals("1")) {
            llRootEntity.setVisibility(View.GONE);
        } else if (data.getIsReal().equals("2")) {
            llRootEntity.setVisibility(View.GONE);
        }
        WebSettings settings = wvContent.getSettings();
        settings.setJavaScriptEnabled(false);
        wvContent.loadDataWithBaseURL(null, data.getGoodsContent(), "text/html", "UTF-8", null);
    }


    /**
     * Puts the Serializable goods model under "data", which initData reads back, and the type
     * string under "type".
     */
    public static void start(Context context, YoutayGoodsModel data, String type) {
        Intent intent = new Intent(context, ScoreGoodsDetailActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("type", type);
        Log.w("start", "start: type>>>" + type);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Dialogs that are still showing are dismissed before super.onDestroy, so their windows do
        // not outlive the activity.
        if (null != virtualDialog && virtualDialog.isShowing()) {
            virtualDialog.dismiss();
        }
        if (null != exchangeDialog && exchangeDialog.isShowing()) {
            exchangeDialog.dismiss();
        }
        super.onDestroy();
    }
}
