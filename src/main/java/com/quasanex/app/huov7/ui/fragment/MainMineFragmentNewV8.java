/*
 * Runs the "Mine" tab of the main activity. On lazy start and resume it asks the server for the
 * user's details and the unread-message count, then fills the header, balances and badge, or
 * resets them to a logged-out look. The isLogin field, set only from the user-detail reply,
 * decides whether most taps open their screen or a login screen. While its view exists the
 * fragment listens on EventBus: a MineEvent whose final count is zero tries an automatic login
 * with the stored credentials, and a UserEvent refreshes the data when a login is recorded.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.LoginRequestBean;
import com.quasanex.app.huov7.model.LoginResultBean;
import com.quasanex.app.huov7.model.MineEvent;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.ui.FeedBackActivity;
import com.quasanex.app.huov7.ui.LoginActivity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.MessageActivity;
import com.quasanex.app.huov7.ui.MineCardActivity;
import com.quasanex.app.huov7.ui.MineExchangeRecordActivity;
import com.quasanex.app.huov7.ui.MineGameListActivity;
import com.quasanex.app.huov7.ui.MineGiftCouponListActivity;
import com.quasanex.app.huov7.ui.ScoreRecordActivityYY;
import com.quasanex.app.huov7.ui.ServiceActivity;
import com.quasanex.app.huov7.ui.SettingActivity;
import com.quasanex.app.huov7.ui.YoutayApplyActivity;
import com.quasanex.app.huov7.ui.YoutayIntroduceActivity;
import com.quasanex.app.huov7.ui.dialog.SelectAccountLoginDialog;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov7.view.widget.RTextView;
import com.quasanex.app.huov8.event.UserEvent;
import com.quasanex.app.huov8.ui.DownloadmanagerActivityV8;
import com.quasanex.app.huov8.ui.MyScoreActivity;
import com.quasanex.app.huov9.model.MessageCntModel;
import com.quasanex.app.huov9.ui.dialog.CouponDetailDialog;
import com.quasanex.app.huov9.view.badge.BadgeView;
import com.quasanex.app.huov9.view.guidelibrary.Guide;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.google.gson.Gson;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.control.LoginControl;
import com.liang530.log.T;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainMineFragmentNewV8 extends AutoLazyFragment {
    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.riv_message)
    RoundedImageView rivMessage;
    @BindView(R.id.tv_voucher)
    TextView tvVoucher;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_get_coupon)
    TextView tvGetCoupon;
    @BindView(R.id.badge)
    BadgeView badge;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_bind_mobile)
    ImageView ivBindMobile;
    @BindView(R.id.tv_bind_mobile)
    TextView tvBindMobile;
    @BindView(R.id.tv_taidou)
    TextView tvTaidou;
    @BindView(R.id.tv_taibi)
    TextView tvTaibi;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.rtv_amount)
    RTextView rtvAmount;
    @BindView(R.id.rtv_card)
    RTextView rtvCard;
    @BindView(R.id.rtv_feedback)
    RTextView rtvFeedback;
    @BindView(R.id.rtv_game)
    RTextView rtvGame;
    @BindView(R.id.rtv_gift)
    RTextView rtvGift;
    @BindView(R.id.rtv_receive)
    RTextView rtvReceive;
    @BindView(R.id.rtv_record)
    RTextView rtvRecord;
    @BindView(R.id.rtv_service)
    RTextView rtvService;
    @BindView(R.id.rtv_setup)
    RTextView rtvSetup;
    @BindView(R.id.rtv_wallet)
    RTextView rtvWallet;
    @BindView(R.id.tv_my_youtay)
    TextView tvMyYoutay;

    Unbinder unbinder;
    /**
     * Host activity, cast in onAttach; it is used as the Context for requests and screens and for
     * switchGameFragment. Attaching to any other activity type fails with a ClassCastException at
     * that cast.
     */
    private MainActivity mContext;
    /**
     * False until the first user/detail reply arrives. It becomes true on non-null data and false
     * on null data or a NOT_LOGGED_IN failure. Other failures leave it unchanged, so taps keep
     * following the last known state.
     */
    private boolean isLogin;
    /**
     * One dialog object is created with the fragment and reused by every automatic login that
     * returns several accounts.
     */
    private SelectAccountLoginDialog selectAccountLoginDialog = new SelectAccountLoginDialog();

    /**
     * Set only on API 19 and above; on older devices it keeps its default of 0.
     */
    private int statusBarHeight;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    @BindView(R.id.ll_taidou_receive)
    LinearLayout llTaidouReceive;
    @BindView(R.id.ll_my_account)
    LinearLayout llMyAccount;
    @BindView(R.id.ll_my_wallet)
    LinearLayout llMyWallet;
    @BindView(R.id.ll_my_game)
    LinearLayout llMyGame;
    @BindView(R.id.ll_my_gift)
    LinearLayout llMyGift;
    @BindView(R.id.ll_my_card)
    LinearLayout llMyCard;
    @BindView(R.id.ll_my_service)
    LinearLayout llMyService;
    @BindView(R.id.ll_my_score_record)
    LinearLayout llMyScoreRecord;
    @BindView(R.id.ll_my_setting)
    LinearLayout llMySetting;
    @BindView(R.id.ll_exchange_records)
    LinearLayout llExchangeRecords;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.ll_down_manager)
    LinearLayout llDownManager;
    /**
     * Per-instance guard. Together with the app-wide AppLoginControl.isFirstRun() flag, it shows
     * the guide at most once for this fragment object, even if the lazy view is created again.
     */
    private boolean isFirstRun = true;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout has to be set before findViewById is used for the guide below, or the lookup
        // finds no view.
        setContentView(R.layout.fragment_main_mine_new_v8);
        // Paired with the unregister in onDestroyViewLazy. EventBus rejects a second register of
        // the same subscriber, so each view creation must be matched by a destroy.
        EventBus.getDefault().register(this);
        if (Build.VERSION.SDK_INT >= 19) {
            statusBarHeight = getStatusBarHeight();
        }
        // on first run, show a guide overlay highlighting the account area
        if (AppLoginControl.isFirstRun() && isFirstRun) {
            isFirstRun = false;
            // The offsets are given in dp and converted to pixels. At density 3.0, offX is -150 *
            // 3 = -450 px and offY is -150 px; the int cast truncates any fraction toward zero.
            float density = getResources().getDisplayMetrics().density;
            List<Guide.ViewParams> list = new ArrayList<>();
            Guide.ViewParams viewParams = new Guide.ViewParams(findViewById(R.id.ll_account));
            viewParams.guideRes = R.mipmap.guide_account;
            viewParams.state = Guide.State.RECT;
            viewParams.offX = (int) (-150 * density);
            viewParams.offY = (int) (-50 * density);
            list.add(viewParams);
            // The background colour is ARGB: alpha 0xcc (204 of 255, about 80%) over black.
            new Guide.Builder(mContext)
                    .backgroundColor(0xcc000000)
                    .oneByOne(true)
                    .outsideTouchable(true)
                    .guideViews(list)
                    .build().show();
        }
    }

    public static MainMineFragmentNewV8 newInstance() {
        // No arguments are needed; the empty Bundle only gives the fragment a non-null arguments
        // object.
        Bundle args = new Bundle();
        MainMineFragmentNewV8 fragment = new MainMineFragmentNewV8();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Gives each RTextView row its icon drawable and size in one builder chain. The numbers and
     * direction 1 are passed through unchanged to RTextView, which defines their meaning.
     */
    @SuppressLint("NewApi")
    private void initView() {
        rtvReceive.setIconNormal(mContext.getResources().getDrawable(R.mipmap.icon_mine_account)).setIconHeight(40).setIconWidth(45).setIconDirection(1);
        rtvWallet.setIconNormal(mContext.getResources().getDrawable(R.mipmap.icon_mine_beans)).setIconHeight(40).setIconWidth(45).setIconDirection(1);
        rtvRecord.setIconNormal(mContext.getResources().getDrawable(R.mipmap.icon_record)).setIconHeight(40).setIconWidth(45).setIconDirection(1);
        rtvGame.setIconNormal(mContext.getResources().getDrawable(R.mipmap.icon_game)).setIconHeight(40).setIconWidth(45).setIconDirection(1);
        rtvGift.setIconNormal(mContext.getResources().getDrawable(R.mipmap.mine_icon_wodelibao)).setIconHeight(45).setIconWidth(45).setIconDirection(1);
        rtvAmount.setIconNormal(mContext.getResources().getDrawable(R.mipmap.icon_anquan)).setIconHeight(40).setIconWidth(45).setIconDirection(1);
        rtvService.setIconNormal(mContext.getResources().getDrawable(R.mipmap.icon_kefu)).setIconHeight(45).setIconWidth(45).setIconDirection(1);
        rtvSetup.setIconNormal(mContext.getResources().getDrawable(R.mipmap.icon_setting)).setIconHeight(45).setIconWidth(45).setIconDirection(1);
        rtvCard.setIconNormal(mContext.getResources().getDrawable(R.mipmap.icon_feedback)).setIconHeight(45).setIconWidth(45).setIconDirection(1);
        rtvFeedback.setIconNormal(mContext.getResources().getDrawable(R.mipmap.tab_mine_card)).setIconHeight(45).setIconWidth(45).setIconDirection(1);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast ties this fragment to MainActivity. Later code calls MainActivity methods
        // through mContext.
        this.mContext = (MainActivity) context;
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // The page start here and the page end in onPauseLazy form a pair that Umeng uses to time
        // the visit, keyed by the class name.
        MobclickAgent.onPageStart(this.getClass().getName());
        // Refreshing on every resume picks up logins or logouts made on other screens.
        // onFragmentStartLazy also refreshes, so both hooks can each send a pair of requests.
        updateData();
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        MobclickAgent.onPageEnd(this.getClass().getName());
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        updateData();
        Log.w(TAG, "onFragmentStartLazy: " + AileApplication.mFinalCount);
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Ends the EventBus subscription that was started in onCreateViewLazy, so no events arrive
        // after the view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        Log.w(TAG, "onFragmentStopLazy: " + AileApplication.mFinalCount);
    }

    /**
     * Sends two independent asynchronous POSTs that share one set of parameters and one auth key,
     * built from an empty BaseRequestBean serialized to JSON. The replies can arrive in either
     * order, and each callback touches only its own views.
     */
    public void updateData() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));
        HttpNoLoginCallbackDecode<UserInfoResultBean> callback = new HttpNoLoginCallbackDecode<UserInfoResultBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                Log.w(TAG, "onDataSuccess: " + new Gson().toJson(data));
                // Null data counts as logged out. updateUserInfoData(null) then shows placeholders
                // and also clears the stored login.
                if (data != null) {
                    isLogin = true;
                } else {
                    isLogin = false;
                }
                if (data != null) {
                    // The balance is stored through AppLoginControl only when data is present, so
                    // other screens can read it.
                    AppLoginControl.savePtb(data.getPtbcnt());
                }
                updateUserInfoData(data);
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                // Only this failure code resets the screen; it also hides the message badge. Any
                // other failure code leaves the shown data untouched.
                if (NOT_LOGGED_IN.equals(code)) {
                    isLogin = false;
                    badge.setVisibility(View.GONE);
                    updateUserInfoData(null);
                }
            }
        };
        // A silent background refresh: no toast, no loading dialog and no cancel button.
        callback.setShowTs(false);
        callback.setLoadingCancel(false);//设置是否可以通过取消按钮，取消请求
        callback.setShowLoading(false);//设置是否loading
        RxVolley.post(AppApi.getUrl("user/detail"), httpParamsBuild.getHttpParams(), callback);
        // This callback is an HttpCallbackDecode, unlike the user-detail one, and it is set to
        // show toasts on failure.
        HttpCallbackDecode<MessageCntModel> msgCountCallback = new HttpCallbackDecode<MessageCntModel>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(MessageCntModel data) {
                Log.w(TAG, "onDataSuccess: " + new Gson().toJson(data));
                if (data != null) {
                    // Badge rule: a count from 1 to 99 is shown as is (42 shows "42"), above 99 it
                    // is capped (150 shows "99+"), and 0 or below hides and clears it. Null data
                    // leaves the badge as it was.
                    if (data.getCnt() > 0 && data.getCnt() <= 99) {
                        badge.setVisibility(View.VISIBLE);
                        badge.setText("" + data.getCnt());
                    } else if (data.getCnt() > 99) {
                        badge.setVisibility(View.VISIBLE);
                        badge.setText("99+");
                    } else {
                        badge.setVisibility(View.GONE);
                        badge.setText("");
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                Log.w(TAG, "code :" + code + ", msg:" + msg);
            }
        };
        msgCountCallback.setShowTs(true);
        msgCountCallback.setLoadingCancel(false);//设置是否可以通过取消按钮，取消请求
        msgCountCallback.setShowLoading(false);//设置是否loading
        RxVolley.post(AppApi.getUrl("/user/msg/cnt"), httpParamsBuild.getHttpParams(), msgCountCallback);
    }

    /**
     * Null data shows the logged-out placeholders and wipes the stored login through
     * AppLoginControl.clearLogin(). Non-null data fills every header field and saves the whole
     * bean as JSON through LoginControl.saveKey.
     */
    private void updateUserInfoData(UserInfoResultBean data) {
        if (data == null) {
            tvName.setText("未登录");
            ivBindMobile.setVisibility(View.GONE);
            tvBindMobile.setText("未绑定手机");
            GlideDisplay.display(rivHead, "", R.mipmap.ic_launcher);
            tvTaidou.setText("0");
            tvTaibi.setText("0");
            tvCoupon.setText("0张");
            AppLoginControl.clearLogin();
        } else {
            tvName.setText(data.getNickname());
            // Only an empty or null mobile counts as unbound; any other text shows the bound icon
            // and label.
            if (TextUtils.isEmpty(data.getMobile())) {
                ivBindMobile.setVisibility(View.GONE);
                tvBindMobile.setText("未绑定手机");
            } else {
                ivBindMobile.setVisibility(View.VISIBLE);
                tvBindMobile.setText("已绑定手机");
            }
            GlideDisplay.display(rivHead, data.getPortrait(), R.mipmap.ic_launcher);
            LoginControl.saveKey(GsonUtil.getGson().toJson(data));
            // Going through BigDecimal.toPlainString prints the value without exponent notation. A
            // string form of "1.0E7" would be shown as "10000000".
            tvTaidou.setText(new BigDecimal(String.valueOf(data.getMyintegral())).toPlainString());
            tvTaibi.setText(data.getPtbcnt() + "");
            // A null or empty ticket shows "0". Unlike the logged-out branch, no unit is added to
            // the value.
            tvCoupon.setText(TextUtils.isEmpty(data.getTicket()) ? "0" : data.getTicket());
        }
    }

    /**
     * Runs on the main thread. Only a final count of exactly 0 tries the automatic login, and that
     * needs both a stored username and a stored password; without them it shows the toast. Any
     * other count is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mineEventBus(MineEvent event) {
        // The log shows whether the stored username is empty, not the name itself.
        Log.w(TAG, "mineEventBus: 收到消息>>>>" + event.getFinalCount() + ", name:" + TextUtils.isEmpty(AppLoginControl.getUserName()));
        if (event.getFinalCount() == 0) {
            if (!TextUtils.isEmpty(AppLoginControl.getUserName())
                    && !TextUtils.isEmpty(AppLoginControl.getPassword())) {
                // On success this only stores tokens or opens the account choice. The header is
                // not refreshed here; it changes on the next updateData call.
                submitLogin();
            } else {
                T.s(mContext, "未找到账号信息，无法自动登录!");
            }
        } else {
            Log.w(TAG, "mineEventBus: 非从后台返回, 不自动登录");
        }
    }

    /**
     * An account picked in the automatic login's choice dialog: the header shows that account (a
     * logout is shown on the next resume).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEvent(UserEvent event) {
        if (AppLoginControl.isLogin()) {
            updateData();
        }
    }

    /**
     * Builds the login request from the stored username and password and shows a loading dialog
     * that cannot be cancelled. No onFailure override exists, so failures are handled only by the
     * HttpCallbackDecode base class.
     */
    private void submitLogin() {
        LoginRequestBean loginRequestBean = new LoginRequestBean();
        loginRequestBean.setUsername(AppLoginControl.getUserName());
        loginRequestBean.setPassword(AppLoginControl.getPassword());
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(loginRequestBean));
        HttpCallbackDecode<LoginResultBean> callback = new HttpCallbackDecode<LoginResultBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(LoginResultBean data) {
                if (data != null) {
                    // A list of more than one account hands the choice to the dialog, and no token
                    // is saved here. A list of size 1, an empty list or a null list saves the
                    // returned token and member id directly. Null data does nothing.
                    if (data.getUserlist() != null && data.getUserlist().size() > 1) {
                        selectAccountLoginDialog.showAccountLoginDialog(mContext, data.getUserlist());
                    } else {
                        // The same token is written to both LoginControl and AppLoginControl, so
                        // code reading either store sees the new login.
                        LoginControl.saveToken(data.getUser_token());
                        AppLoginControl.saveLoginToken(data.getUser_token());
                        AppLoginControl.saveMemId(data.getMem_id());
                    }

                }
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);//设置是否可以通过取消按钮，取消请求
        callback.setShowLoading(true);//设置是否loading
        callback.setLoadMsg("正在登录...");//设置Loading文本
        RxVolley.post(AppApi.getUrl("user/login"), httpParamsBuild.getHttpParams(), callback);
    }

    @OnClick({R.id.riv_head, R.id.riv_message, R.id.tv_tb, R.id.tv_td, R.id.tv_voucher, R.id.tv_shop, R.id.tv_get_coupon, R.id.tv_taibi, R.id.tv_taidou,
            R.id.ll_my_wallet, R.id.ll_my_account, R.id.ll_my_card, R.id.ll_my_game, R.id.ll_my_gift, R.id.ll_my_service, R.id.ll_my_setting, R.id.ll_down_manager,
            R.id.ll_my_score_record, R.id.ll_exchange_records, R.id.ll_feedback, R.id.ll_login, R.id.tv_coupon, R.id.tv_cou, R.id.ll_taidou_receive})
    public void actionClick(View view) {
        // Most entries check isLogin, which reflects the last user/detail reply. Before the first
        // reply it is false, so those taps open a login screen. The header, balances, wallet and
        // the two taidou entries fall back to LoginActivityV1, while account, card, game, gift,
        // score record and exchange records fall back to LoginActivity. Message, shop, get coupon,
        // voucher, coupon, service, setting, feedback and download manager open without any check.
        switch (view.getId()) {
            case R.id.riv_head:
            case R.id.ll_login:
                if (isLogin) {
                    AccountManageActivity.start(mContext);
                } else {
                    LoginActivityV1.start(mContext);
                }
                break;
            case R.id.riv_message:
            // The message screen opens with 1 and without a login check; the click is still
            // counted.
            MessageActivity.start(mContext, 1);
            MobclickAgent.onEvent(mContext, "click_mine_msg");
            break;
            case R.id.tv_taidou:
                if (isLogin) {
                    // tv_taidou and tv_td both open the introduction screen with 2, while tv_tb
                    // and tv_taibi open it with 1.
                    YoutayIntroduceActivity.start(mContext, 2);
                } else {
                    LoginActivityV1.start(mContext);
                }
                break;
            case R.id.tv_tb:
            case R.id.tv_taibi:

                if (isLogin) {
                    YoutayIntroduceActivity.start(mContext, 1);
                } else {
                    LoginActivityV1.start(mContext);
                }
                break;

                case R.id.tv_td:
                    if (isLogin) {
                        YoutayIntroduceActivity.start(mContext, 2);
                    } else {
                        LoginActivityV1.start(mContext);
                    }
                    break;
            case R.id.tv_coupon:
            case R.id.tv_cou:
                showDialog();
                break;
            case R.id.tv_get_coupon:
                // Switches the host's tab instead of starting an activity. The index, 2 here and 1
                // for the shop, is interpreted by MainActivity.
                mContext.switchGameFragment(2);
                MobclickAgent.onEvent(mContext, "click_mine_coupon");
                break;
            case R.id.tv_shop:
                mContext.switchGameFragment(1);
                MobclickAgent.onEvent(mContext, "click_mine_shop");
                break;
            case R.id.tv_voucher:
                // Opens the web charge page at the user/ptb/add URL with null as the last
                // argument, without a login check.
                ChargeActivityForWap.start(mContext, AppApi.getUrl("user/ptb/add"), "钛币充值", null);
                break;
            case R.id.ll_my_account:
                if (isLogin) {
                    AccountManageActivity.start(mContext);
                } else {
                    LoginActivity.start(mContext);
                }
                break;
            case R.id.ll_my_wallet:
                if (isLogin) {
                    MyScoreActivity.start(mContext);
                } else {
                    // This analytics event is recorded only on the logged-out path, just before
                    // the login screen opens.
                    MobclickAgent.onEvent(mContext, "click06");
                    LoginActivityV1.start(mContext);
                }
                break;
            case R.id.ll_my_card:
                if (isLogin) {
                    MineCardActivity.start(mContext);
                } else {
                    LoginActivity.start(mContext);
                }
                break;
            case R.id.ll_my_game:
                if (isLogin) {
                    MineGameListActivity.start(mContext);
                } else {
                    LoginActivity.start(mContext);
                }
                break;
            case R.id.ll_my_gift:
                if (isLogin) {
                    MineGiftCouponListActivity.start(mContext, 0);
                } else {
                    LoginActivity.start(mContext);
                }
                break;
            case R.id.ll_my_service:
                ServiceActivity.start(mContext);
                MobclickAgent.onEvent(mContext, "click_customer");
                break;
            case R.id.ll_my_score_record:
                if (isLogin) {
                    ScoreRecordActivityYY.start(mContext, 1);
                } else {
                    LoginActivity.start(mContext);
                }
                break;
            case R.id.ll_my_setting:
                SettingActivity.start(mContext);
                break;
            case R.id.ll_exchange_records:
                // Recorded before the login check, so the event is counted in both states.
                MobclickAgent.onEvent(mContext, "click_record");
                if (isLogin) {
                    MineExchangeRecordActivity.start(mContext);
                } else {
                    LoginActivity.start(mContext);
                }
                break;
            case R.id.ll_feedback:
                FeedBackActivity.start(mContext);
                break;
            case R.id.ll_taidou_receive:
                if (isLogin) {
                    YoutayApplyActivity.start(mContext);
                } else {
                    LoginActivityV1.start(mContext);
                }
                break;
            case R.id.ll_down_manager:
                DownloadmanagerActivityV8.start(mContext);
                break;
        }
    }

    private void showDialog() {
        // A new dialog is built on each tap. The variable is final so the anonymous listener can
        // dismiss that same instance.
        final CouponDetailDialog dialog = new CouponDetailDialog(mContext);
        dialog.setOnClickListener(new CouponDetailDialog.OnViewItemClick() {
            @Override
            public void click() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
