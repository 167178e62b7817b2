/*
 * Shows the invite screen for one task: the user's invite code, rule text taken from the task
 * passed in, and invite count and income fetched from the server. onCreate reads the member id and
 * the intent extras, then setupUI starts the invite-count query and the share/detail request.
 * Results come back through obtainData and through the stored shareResult. Tapping invite opens a
 * share-option dialog whose choice arrives as a ShareOptionEvent on EventBus, and a completed
 * share submits the task as done through the shared presenter. EventBus registration in onCreate
 * is paired with unregistering in onDestroy, and leaving by the back icon posts a TaskEvent with
 * the task id.
 */
package com.quasanex.app.huov7.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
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

import com.bumptech.glide.Glide;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.InviteAmountModel;
import com.quasanex.app.huov7.model.ShareResultBean;
import com.quasanex.app.huov7.model.SubmitTaskModel;
import com.quasanex.app.huov7.model.TaskEvent;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.model.YoutayRecordModel;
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
import com.game.sdk.model.QuestExt;
import com.game.sdk.model.TaskListModel;
import com.game.sdk.util.GsonUtil;
import com.game.sdk.util.MD5;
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

public class InviteFriendsActivity extends ImmerseActivity implements ICommonAction {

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
    @BindView(R.id.tv_accumulate_income)
    TextView tvAccumulateIncome;
    @BindView(R.id.tv_invite_amount)
    TextView tvInviteAmount;
    @BindView(R.id.tv_mine_code)
    TextView tvMineCode;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.iv_ad_icon)
    ImageView ivAdIcon;

    /**
     * Hold the formatted strings last shown in the invite-count and income views; only updateInfo
     * writes them.
     */
    private String sAmount,sIncome;
    /**
     * Read from the "taskId" extra that start puts in; it is echoed back in the completion submit
     * and in the TaskEvent posted on leaving.
     */
    private String taskId;
    private TaskListModel task;
    /**
     * One request model reused for every submit; submitData overwrites all three of its fields
     * before each call.
     */
    private SubmitTaskModel subModel = new SubmitTaskModel();
    /**
     * A single presenter serves both the invite query and the task submit, and obtainData tells
     * their replies apart by the action string.
     */
    private CommonPresenter presenter = new CommonPresenter(this);
    /**
     * Request body for query/invites, refilled with the current member id right before each call.
     */
    private YoutayRecordModel inviteModel = new YoutayRecordModel();
    private String strAmount,strIncome;
    /**
     * Stays null until share/detail succeeds; showShare and the copy-link option check it and show
     * a retry toast until then.
     */
    ShareResultBean.DateBean shareResult;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; while registered, onShareOptionevent
        // receives the option picked in the share dialog.
        EventBus.getDefault().register(this);
        // The invite code is derived from the member id parsed as a long, so the id must be
        // numeric; an empty id leaves the code blank, and then the copy button copies empty text.
        if (!AppLoginControl.getMemId().isEmpty()) {
            Log.w(TAG, "onCreateViewLazy: mem_id:" + Long.parseLong(AppLoginControl.getMemId()));
            tvMineCode.setText(MD5.createCode(Long.parseLong(AppLoginControl.getMemId())));
        } else {
            tvMineCode.setText("");
        }
        if (getIntent().getExtras() != null) {
            taskId = getIntent().getExtras().getString("taskId");
            task = (TaskListModel) getIntent().getSerializableExtra("task");
            // The title is set only when extras are present.
            tvTitleName.setText("邀请好友");
        }
        // Runs after the extras are read because setupUI reads task.
        setupUI();
    }

    private void setupUI() {
        // The quest extension supplies docUrl as the image url and docDesc as the rule text.
        QuestExt questExt = task.getQuestExt();
        if (questExt != null) {
            String iconUrl = questExt.getDocUrl();
            String amount = questExt.getDocDesc();
            Log.w(TAG, "setupUI: iconUrl>>>" + iconUrl + ", amount>>>" + amount);
            Glide.with(mContext).load(iconUrl).asBitmap().into(ivAdIcon);
            String text = "<font color=\"#752F11\">" + "一、邀请好友下载游钛游戏APP并完成登录，即可获得" +
                    "<font color=\"#FE670E\">" + amount + "</font>" + "钛豆，为了您好友的游戏时间更具价值，快去邀请好友吧！" + "</font>";
            // Each "<a>" marker in the description becomes a line break and the result is shown as
            // plain text, so "step one<a>step two" appears as two lines.
            amount = amount.replaceAll("<a>","\n");
            tvRule.setText(amount);
        } else {
            tvRule.setText(Html.fromHtml("<font color=\"#752F11\">" + "一、邀请好友下载游钛游戏APP并完成登录，即可获得" +
                    "<font color=\"#FE670E\">" + "500" + "</font>" + "钛豆，为了您好友的游戏时间更具价值，快去邀请好友吧！" + "</font>"));
        }

        // getShareInfo also runs in onResume, so on first open share/detail is requested twice;
        // the later reply simply replaces shareResult.
        getInviteData();
        //获取分享内容
        getShareInfo();
    }

    /**
     * Posts an empty BaseRequestBean to user/detail with toasts and the loading dialog turned off;
     * it is called from onResume.
     */
    public void getUserInfoData() {
        BaseRequestBean requestBean = new BaseRequestBean();
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));

        HttpCallbackDecode<UserInfoResultBean> callBack = new HttpCallbackDecode<UserInfoResultBean>(mContext, paramsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
            }
        };
        callBack.setShowTs(false);
        callBack.setLoadingCancel(false);
        callBack.setShowLoading(false);

        RxVolley.post(AppApi.getUrl("user/detail"), paramsBuild.getHttpParams(), callBack);
    }

    /**
     * Fills both counters from the query/invites reply; a null reply shows "0" in both, e.g. the
     * mine_income format gets "0" as its argument.
     */
    public void updateInfo(InviteAmountModel info) {
        if (info != null) {
            sIncome = mContext.getResources().getString(R.string.mine_income, info.getBeans());
            sAmount = mContext.getResources().getString(R.string.mine_invite_amount, info.getInvites());
        } else {
            sIncome = mContext.getResources().getString(R.string.mine_income, "0");
            sAmount = mContext.getResources().getString(R.string.mine_invite_amount, "0");
        }
        tvAccumulateIncome.setText(sIncome);
        tvInviteAmount.setText(sAmount);
    }


    /**
     * 获取分享的文字和url等
     */
    private void getShareInfo() {
        // Common parameters for share/detail, plus the app's gameid.
        HttpParams httpParams = AppApi.getCommonHttpParams("share/detail");
        Log.w(TAG, "getShareInfo: gameid:" + SdkConstant.HS_APPID);
        httpParams.put("gameid", SdkConstant.HS_APPID);
        NetRequest.request(this).setParams(httpParams).get(AppApi.getUrl("share/detail"), new HttpJsonCallBackDialog<ShareResultBean>() {
            @Override
            public void onDataSuccess(ShareResultBean data) {
                // Only a non-null payload is stored and posted on EventBus, so an empty reply
                // leaves any earlier shareResult in place.
                if (data != null && data.getData() != null) {
                    shareResult = data.getData();
                    EventBus.getDefault().post(data.getData());
                }
            }

            @Override
            public void onJsonSuccess(int code, String msgVal, String data) {
                // 1002: login expired, go back to the main page and log in again
                if (code == 1002) {
                    MainActivity.start(mContext, 0);
                    LoginActivity.start(mContext);
                } else {
                    super.onJsonSuccess(code, msgVal, data);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String header) {
                super.onFailure(errorNo, strMsg, header);
            }
        });
    }

    /**
     * Runs on the main thread; types 1 to 5 pick Weibo, WeChat, Moments, QQ and QZone, 6 copies
     * the share link, and any other value does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareOptionevent(ShareOptionEvent shareOptionEvent) {
        switch (shareOptionEvent.type) {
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
                if (shareResult != null) {
                    // The link is copied as the server sent it, without the fallback address that
                    // showShare applies.
                    BaseAppUtil.copyToSystem(mContext, shareResult.getUrl());
                    T.s(mContext, "链接已复制到剪贴板");
                } else {
                    T.s(mContext, "暂未获取到分享信息，请稍后再试");
                }
                break;

        }
    }

    /**
     * Builds a ShareDataEvent from shareResult; an empty text becomes "", an empty title becomes
     * the app name, and an empty url falls back to a fixed address for both url fields.
     */
    private void showShare(String platform) {
        if (shareResult == null) {
            T.s(mContext, "暂未获取到分享信息，请稍后再试");
            return;
        }
        ShareDataEvent shareDataEvent = new ShareDataEvent();
        shareDataEvent.text = TextUtils.isEmpty(shareResult.getSharetext()) ? "" : shareResult.getSharetext();
        shareDataEvent.title = TextUtils.isEmpty(shareResult.getTitle()) ? getString(R.string.app_name) : shareResult.getTitle();
        shareDataEvent.titleUrl = TextUtils.isEmpty(shareResult.getUrl()) ? "http://api.share-host.example" : shareResult.getUrl();
        shareDataEvent.url = TextUtils.isEmpty(shareResult.getUrl()) ? "http://api.share-host.example" : shareResult.getUrl();
        shareDataEvent.platform = platform;
        shareDataEvent.resouceId = R.mipmap.ic_launcher;
        // The static share title is set before oneKeyShare runs.
        ShareUtil.setCurrentShareTitle("邀请好友");
        new ShareUtil().oneKeyShare(mContext.getApplicationContext(), shareDataEvent, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                L.e(getClass().getSimpleName(), "分享成功啦啦！：" + hashMap);
                // Only a completed share marks the task done; error and cancel are just logged, so
                // the task stays open.
                submitData(taskId);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                L.e(getClass().getSimpleName(), "失败！");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                L.e(getClass().getSimpleName(), "取消！");
            }
        });
    }

    /**
     * Sends submit/quest with completion degree "1" for the given task and current member; the
     * reply is typed as Object and falls into the empty default branch of obtainData.
     */
    public void submitData(String taskId) {
        subModel.setId(taskId);
        subModel.setComDegree("1");
        subModel.setMemId(AppLoginControl.getMemId());
        presenter.invokeInterfaceObtainData("submit/quest", subModel, new TypeToken<Object>() {
        });
    }

    /**
     * The reply comes back through obtainData under "query/invites" and is then shown by
     * updateInfo.
     */
    public void getInviteData() {
        inviteModel.setMem_id(AppLoginControl.getMemId());
        presenter.invokeInterfaceObtainData("query/invites", inviteModel, new TypeToken<InviteAmountModel>() {
        });
    }

    /**
     * Reports a share id to share/notify; the reply body is not read.
     */
    private void notifyShareOk(String shareId) {
        HttpParams httpParams = AppApi.getCommonHttpParams("share/notify");
        httpParams.put("shareid", shareId);
        NetRequest.request(this).setParams(httpParams).get(AppApi.getUrl("share/notify"), new HttpJsonCallBackDialog<ShareResultBean>() {
            @Override
            public void onDataSuccess(ShareResultBean data) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Share info and user detail are refreshed each time the screen returns to the front, e.g.
        // after coming back from a share app; invite counts are fetched only in setupUI.
        getShareInfo();
        getUserInfoData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_invite, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                // Posted after finish with taskId, which is null when the activity was opened
                // without extras.
                EventBus.getDefault().post(new TaskEvent(taskId));
                break;
            case R.id.tv_invite:
                new ShareOptionDialogUtil().show(mContext);
                break;
            case R.id.tv_copy:
                // Copies the code text currently displayed, which is empty when there was no
                // member id.
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Code", tvMineCode.getText());
                clipboard.setPrimaryClip(clip);
                T.s(mContext, "已复制到剪贴板!");
                break;

        }
    }

    /**
     * Sets the two extras onCreate reads; setupUI dereferences task, so a model must be passed.
     */
    public static void start(Context context, TaskListModel model, String taskId) {
        Intent starter = new Intent(context, InviteFriendsActivity.class);
        starter.putExtra("task", model);
        starter.putExtra("taskId", taskId);
        context.startActivity(starter);
    }

    @Override
    public void obtainData(Object result, String action, String msg) {
        // Only query/invites is handled; submit/quest replies and any other action land in the
        // empty default branch.
        switch (action) {
            case "query/invites":
                InviteAmountModel info = (InviteAmountModel) result;
                updateInfo(info);
                break;
            default:

                break;
        }
    }
}
