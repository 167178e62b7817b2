/*
 * Loads share details from the server, lets the user share them to a chosen platform or copy the
 * link, and reports a task as done after a successful share. onCreate binds views, registers with
 * EventBus and calls setupUI, which reads taskId from the intent, fills the rules text and starts
 * the share-detail and user-detail requests; onResume runs both requests again. The share-detail
 * response is cached in shareResult and also posted on the EventBus. A ShareOptionEvent received
 * on the main thread maps its type to a ShareSDK platform or to copying the link, and showShare
 * builds a ShareDataEvent from shareResult. When a share completes and taskId is not empty,
 * submitData sends the task through the CommonPresenter, which reports back to obtainData.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ShareResultBean;
import com.quasanex.app.huov7.model.SubmitTaskModel;
import com.quasanex.app.huov7.model.TaskEvent;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.sharesdk.ShareDataEvent;
import com.quasanex.app.huov7.sharesdk.ShareOptionEvent;
import com.quasanex.app.huov7.sharesdk.ShareUtil;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov8.view.ShareOptionDialogUtil;
import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.http.pad.CommonPresenter;
import com.game.sdk.http.pad.ICommonAction;
import com.game.sdk.util.GsonUtil;
import com.google.gson.reflect.TypeToken;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.L;
import com.liang530.log.T;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.BaseAppUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分享好友
 */
public class ShareFriendsActivity extends ImmerseActivity implements ICommonAction {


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
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    /**
     * Null when the intent has no extras or no "taskId". It is checked before submitting a task
     * and is sent in the TaskEvent posted on back.
     */
    private String taskId;

    /**
     * One instance is reused, and each submitData call overwrites its id, completion degree and
     * member id.
     */
    private SubmitTaskModel subModel = new SubmitTaskModel();
    /**
     * Passing this as the ICommonAction routes the presenter's results to obtainData.
     */
    private CommonPresenter presenter = new CommonPresenter(this);

    /**
     * taskId becomes the task submitted after a successful share and may be null; position is
     * stored in the intent but not read by this class.
     */
    public static void start(Context context, String taskId, int position){
        Intent intent = new Intent(context, ShareFriendsActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_friends);
        ButterKnife.bind(this);
        // Needed for onShareOptionevent to receive events, and paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        setupUI();
    }

    private void setupUI() {
        // Without extras, taskId stays null and the title text is left as the layout sets it.
        if (getIntent().getExtras() != null) {
            taskId = getIntent().getExtras().getString("taskId");
            tvTitleName.setText("分享好友");
        }
        tvRule.setText(Html.fromHtml("<font color=\"#752F11\">一、游戏充值全返</font><font color=\"#FE670E\"> 1元=100钛豆</font><br/>" +
                "<font color=\"#752F11\">二、乐享游戏APP累积充值</font><font color=\"#FE670E\">3000元</font><font color=\"#752F11\">送</font><font color=\"#FE670E\">游戏平板</font><br/>" +
                "<font color=\"#752F11\">三、钛豆</font><font color=\"#FE670E\">当钱花</font><font color=\"#752F11\">千款商品</font><font color=\"#FE670E\">免邮</font><font color=\"#752F11\">兑换</font><br/>" +
                "<font color=\"#752F11\">四、游戏会员</font><font color=\"#FE670E\">尊贵</font><font color=\"#752F11\">游戏体验</font>"));
        // onResume runs right after onCreate and issues both requests again, so the first display
        // sends each of them twice.
        getShareInfo();
        getUserInfoData();
    }


    public void getUserInfoData() {
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild builder = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));

        HttpCallbackDecode<UserInfoResultBean> callback = new HttpCallbackDecode<UserInfoResultBean>(this, builder.getAuthkey()) {

            @Override
            public void onDataSuccess(UserInfoResultBean data) {

            }
        };
        // The request runs silently, with no toast and no loading indicator.
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/detail"), builder.getHttpParams(), callback);
    }

    private void getShareInfo() {
        HttpParams commonHttpParams = AppApi.getCommonHttpParams("share/detail");
        Log.w(TAG, "getShareInfo: gameid" + SdkConstant.HS_APPID);
        commonHttpParams.put("gameid", SdkConstant.HS_APPID);
        NetRequest.request(this)
                .setParams(commonHttpParams)
                .get(AppApi.getUrl("share/detail"), new HttpJsonCallBackDialog<ShareResultBean>() {
                    @Override
                    public void onDataSuccess(ShareResultBean shareResultBean) {
                        if (shareResultBean != null && shareResultBean.getData() != null) {
                            // showShare and the copy-link case depend on this cache and show a
                            // "not yet available" toast until a response with data arrives. A
                            // later response, such as one from onResume, replaces it.
                            shareResult = shareResultBean.getData();
                            EventBus.getDefault().post(shareResultBean.getData());

                        }
                    }


                    @Override
                    public void onJsonSuccess(int code, String info, String data) {
                        // For code 1002 the app opens MainActivity at index 0 and then
                        // LoginActivity on top of it. Other codes get the default callback
                        // handling.
                        if (code == 1002) {
                            MainActivity.start(ShareFriendsActivity.this, 0);
                            LoginActivity.start(ShareFriendsActivity.this);
                        } else {
                            super.onJsonSuccess(code, info, data);
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String data) {
                        super.onFailure(errorNo, strMsg, data);
                    }

                });
    }

    public void submitData(String taskId) {
        subModel.setId(taskId);
        // The completion degree is always "1", and the member id comes from the current login.
        subModel.setComDegree("1");
        subModel.setMemId(AppLoginControl.getMemId());
        // The response comes back to obtainData with the field "submit/quest".
        presenter.invokeInterfaceObtainData("submit/quest", subModel, new TypeToken<Object>() {
        });
    }

    ShareResultBean.DateBean shareResult;

    /**
     * 一键分享动作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareOptionevent(ShareOptionEvent event) {
        Log.w(TAG, "onShareOptionevent: 收到分享请求");

        // Types 1 to 5 pick a share platform, type 6 copies the link, and any other type is
        // ignored.
        switch (event.type) {
            case 1:
                showShare(SinaWeibo.NAME);
                break;
            case 2:

                showShare(Wechat.NAME);
                break;
            case 3:
                showShare(WechatMoments.NAME);
                break;
            case 4:
                showShare(QQ.NAME);
                break;
            case 5:
                showShare(QZone.NAME);
                break;
            case 6:
                // The link is copied even if getUrl() is empty, because only the null check on
                // shareResult guards it.
                if (shareResult != null) {
                    BaseAppUtil.copyToSystem(mContext, shareResult.getUrl());
                    T.s(mContext, "链接已复制到剪贴板");
                } else {

                    T.s(mContext, "暂未获取到分享信息，请稍后再试");
                }
                break;
        }
    }

    private void showShare(String platform) {
        if (shareResult == null){
            T.s(mContext, "暂未获取到分享信息，请稍后再试");
            return;
        }
        ShareDataEvent event = new ShareDataEvent();
        // Fallbacks for empty values: the text becomes "", the title becomes the app name, and
        // titleUrl and url both become a fixed default address.
        event.text = TextUtils.isEmpty(shareResult.getSharetext()) ? "" : shareResult.getSharetext();
        event.title = TextUtils.isEmpty(shareResult.getTitle()) ? getString(R.string.app_name) : shareResult.getTitle();
        event.titleUrl = TextUtils.isEmpty(shareResult.getUrl()) ? "http://api.share-host.example" : shareResult.getUrl();
        event.url = TextUtils.isEmpty(shareResult.getUrl()) ? "http://api.share-host.example" : shareResult.getUrl();
        // 分享的平台
        event.platform = platform;
        event.resouceId = R.mipmap.iocn_test;

        // The title is set statically on ShareUtil before the share starts, so it applies to this
        // share.
        ShareUtil.setCurrentShareTitle("邀请好友");

        ShareUtil share = new ShareUtil();
        // The application context is passed, so the share call keeps no reference to the activity.
        share.oneKeyShare(mContext.getApplicationContext(), event, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                L.w(this.getClass().getSimpleName(), "分享成功啦啦！：" + hashMap + ", taskId ;" + taskId);
                // Only a completed share with a non-empty taskId submits the task. Errors and
                // cancels are only logged.
                if (!TextUtils.isEmpty(taskId)) {
                    submitData(taskId);

                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                L.e(this.getClass().getSimpleName(), "失败！");

            }

            @Override
            public void onCancel(Platform platform, int i) {
                L.e(this.getClass().getSimpleName(), "取消！");
            }
        });
    }

    private void notifyShareOk(String shareId) {
        HttpParams commonHttpParams = AppApi.getCommonHttpParams("share/notify");
        commonHttpParams.put("shareid", shareId);
        NetRequest.request(this)
                .setParams(commonHttpParams)
                .get(AppApi.getUrl("share/notify"), new HttpJsonCallBackDialog<ShareResultBean>() {
                    @Override
                    public void onDataSuccess(ShareResultBean shareResultBean) {
                    }


                });
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                // Posted after finish(), and it carries taskId, which may be null.
                EventBus.getDefault().post(new TaskEvent(taskId));
                break;
            case R.id.tv_invite:
                new ShareOptionDialogUtil().show(mContext);
                break;
        }
    }

    @Override
    public void obtainData(Object data, String field, String desc) {
        switch (field) {
            case "submit/quest":
                break;

        }


    }


    @Override
    protected void onResume() {
        super.onResume();
        getShareInfo();
        getUserInfoData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed activity and still
        // deliver share events to it.
        EventBus.getDefault().unregister(this);
    }
}
