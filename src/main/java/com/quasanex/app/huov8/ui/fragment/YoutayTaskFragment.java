/*
 * Shows a task list with a top banner image and two buttons, and tracks whether the user is logged
 * in. When the view is lazily created, the fragment registers with EventBus, builds the list and
 * sends two presenter requests: one for the banner ad and one for the tasks, keyed by member id.
 * Both results come back through obtainData, which fills the adapter or loads the first banner
 * image. Each lazy start asks for user detail, which sets isLogin and either saves the returned
 * user or clears the stored login.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.AppAdModel;
import com.quasanex.app.huov7.model.InviteAmountModel;
import com.quasanex.app.huov7.model.SetAdListModel;
import com.quasanex.app.huov7.model.SignInEvent;
import com.quasanex.app.huov7.model.TaskEvent;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.model.YoutayRecordModel;
import com.quasanex.app.huov7.provider.YoutayTaskProvider;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.YoutayApplyActivity;
import com.quasanex.app.huov7.ui.YoutayIntroduceActivity;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov7.util.ImageUtil;
import com.quasanex.app.huov7.view.YoutayApplyDialog;
import com.quasanex.app.huov7.view.widget.RecyclerItemDecoration;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.http.pad.CommonPresenter;
import com.game.sdk.http.pad.ICommonAction;
import com.game.sdk.model.TaskListModel;
import com.game.sdk.model.YoutayTaskModel;
import com.game.sdk.util.GsonUtil;
import com.google.gson.reflect.TypeToken;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.control.LoginControl;
import com.liang530.log.T;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 任务
 */

public class YoutayTaskFragment extends AutoLazyFragment implements ICommonAction {
    /**
     * Results of invokeInterfaceObtainData come back to obtainData, which switches on the
     * interface name.
     */
    private CommonPresenter presenter = new CommonPresenter(this);
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    BaseRefreshLayout baseRefreshLayout;
    /**
     * Static, so every instance of this fragment shares and overwrites the same request model.
     * initData sets the member id on it before each task query.
     */
    private static YoutayTaskModel model = new YoutayTaskModel();
    private transient YoutayTaskProvider adapter;
    private String url;
    @BindView(R.id.tv_introduce)
    TextView ivIntroduce;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    /**
     * False until a user-detail reply with data or a TaskEvent arrives. It decides whether the two
     * buttons open their screens or the login screen.
     */
    private boolean isLogin;

    /**
     * Null until the first query/quest result. The adapter is built while this is still null.
     */
    private List<TaskListModel> listModel;
    private YoutayRecordModel inviteModel = new YoutayRecordModel();
    private SetAdListModel adListModel = new SetAdListModel();
    //广告
    @BindView(R.id.img_new_player)
    ImageView imgNewPlayer;

    @BindView(R.id.iv_icon_bg)
    ImageView ivIconBg;
    private Items items = new Items();   //数据部分


    public static YoutayTaskFragment newInstance() {
        Bundle args = new Bundle();
        YoutayTaskFragment fragment = new YoutayTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_youtay_task);
        // Subscribes to TaskEvent, which is delivered on the main thread.
        EventBus.getDefault().register(this);
        url = AppApi.getUrl("goods/cent_rule");
        Log.w(TAG, "onCreateViewLazy: url " + url);
        setupUI();

    }

    //更新任务状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void taskEventBus(TaskEvent event) {
        Log.w(TAG, "messageEventBus: 收到消息");
        // A TaskEvent is taken as proof of login, so isLogin becomes true without a user-detail
        // check.
        isLogin = true;
        // initData only starts the request. The notify on the next line redraws the current data,
        // and the new tasks arrive later through obtainData.
        initData();
        adapter.notifyDataSetChanged();

    }


    private void setupUI() {
        // One column, so the grid behaves as a vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        // listModel is still null here. The tasks are handed over later through setData.
        adapter = new YoutayTaskProvider(mContext, listModel);
        recyclerView.addItemDecoration(new RecyclerItemDecoration(10, 1));
        recyclerView.setAdapter(adapter);
        // The banner and task requests go out back to back and may complete in either order. Each
        // one is handled by its own case in obtainData.
        initTop();
        initData();
    }


    //获取顶部广告图
    private void initTop() {

        adListModel.setAppNum("youTai");
        adListModel.setResNum(SdkConstant.PARAM02);
        // The result type is a list of AppAdModel, and only the first entry's image is shown.
        presenter.invokeInterfaceObtainData("adver/query", adListModel, new TypeToken<List<AppAdModel>>() {
        });
    }


    //根据用户id获取任务列表
    public void initData() {

        // The member id is read fresh on each call, so a login that happened since the last call
        // is picked up. The shared static model is then sent.
        model.setMem_id(AppLoginControl.getMemId());
        presenter.invokeInterfaceObtainData("query/quest", model, new TypeToken<List<TaskListModel>>() {
        });

    }


    @Override
    public void obtainData(Object object, String iface, String code) {
        switch (iface) {
            case "query/quest":
                if (object != null) {
                    // Replaces the list and gives it to the adapter, then posts it in a
                    // SignInEvent so that other subscribers get the same tasks.
                    listModel = (List<TaskListModel>) object;
                    adapter.setData(listModel);
                    EventBus.getDefault().post(new SignInEvent(listModel));
                }
                break;
            case "adver/query":
                if (object != null) {
                    List<AppAdModel> adModels = (List<AppAdModel>) object;
                    // Loads only the first ad's resource URL into the background image. An empty
                    // list leaves the image as it is.
                    if (adModels.size() > 0 && adModels != null) {
                        ImageUtil.loadImage(Glide.with(mContext), adModels.get(0).getResUrl(), ivIconBg);
                    }
                }
                break;
        }
    }


    /**
     * Called on every lazy start. It posts an empty request to user/detail and sets isLogin from
     * the reply.
     */
    public void updateData() {
        //判断是否登录更新UI
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpNoLoginCallbackDecode<UserInfoResultBean> callbackDecode =
                new HttpNoLoginCallbackDecode<UserInfoResultBean>(getActivity(), httpParamsBuild.getAuthkey()) {
                    @Override
                    public void onDataSuccess(UserInfoResultBean data) {
                        // A success with null data counts as logged out, and updateUserInfoData
                        // then clears the saved login.
                        if (data != null) {
                            isLogin = true;
                        } else {
                            isLogin = false;
                        }
                        updateUserInfoData(data);
                    }

                    @Override
                    public void onFailure(String code, String errMsg) {
                        // The superclass handles the failure first. Only code 1002 resets the
                        // login state; other failure codes leave isLogin and the saved login
                        // untouched.
                        super.onFailure(code, errMsg);
                        if ("1002".equals(code)) {//未登录
                            isLogin = false;
                            updateUserInfoData(null);
                        }
                    }
                };
        // These flags keep this background check from showing the callback's loading UI.
        callbackDecode.setShowTs(false);
        callbackDecode.setLoadingCancel(false);
        callbackDecode.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/detail"), httpParamsBuild.getHttpParams(), callbackDecode);
    }

    /**
     * Null means logged out and clears the stored login. Otherwise the user object is saved as
     * JSON through LoginControl.saveKey.
     */
    private void updateUserInfoData(UserInfoResultBean userInfoResultBean) {
        if (userInfoResultBean == null) {
            AppLoginControl.clearLogin();
        } else {
            LoginControl.saveKey(GsonUtil.getGson().toJson(userInfoResultBean));
        }

    }

    @OnClick({R.id.tv_introduce, R.id.tv_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_introduce:
                MobclickAgent.onEvent(mContext, "click01");
                // The invite request is sent on every tap, whether or not the user is logged in,
                // and runs asynchronously while the next screen opens.
                getInviteData();
                // isLogin reflects the last user-detail reply or TaskEvent, so a login completed
                // elsewhere counts only after the next lazy start or event.
                if (isLogin) {
                    YoutayIntroduceActivity.start(mContext, 1);
                } else {
                    LoginActivityV1.start(mContext);
                }
                break;
            case R.id.tv_apply:
                MobclickAgent.onEvent(mContext, "click02");
                if (isLogin) {
                    YoutayApplyActivity.start(mContext);
                } else {
                    LoginActivityV1.start(mContext);
                }
                break;
        }
    }

    //获取邀请信息
    public void getInviteData() {
        inviteModel.setMem_id(AppLoginControl.getMemId());
        presenter.invokeInterfaceObtainData("query/invites", inviteModel, new TypeToken<InviteAmountModel>() {
        });
    }

    private void showDialog() {
        YoutayApplyDialog dialog = new YoutayApplyDialog(mContext);
        dialog.show();
        // The listener is attached after show(). Each of the three callbacks only calls T.s with a
        // fixed message and opens no screen.
        dialog.setClickListener(new YoutayApplyDialog.ClickListenerInterface() {
            @Override
            public void doRegistered() {
                T.s(mContext, "到注册界面!");
            }

            @Override
            public void doConfirm() {
                T.s(mContext, "到登录界面!");
            }

            @Override
            public void doCancel() {
                T.s(mContext, "逛逛就逛逛!");
            }
        });

    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        MobclickAgent.onPageStart(this.getClass().getName());
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        MobclickAgent.onPageEnd(this.getClass().getName());
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // User detail is fetched on each lazy start, so the login flag is refreshed whenever the
        // page starts again.
        updateData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends TaskEvent delivery once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
