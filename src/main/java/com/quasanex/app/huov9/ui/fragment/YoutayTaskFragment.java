/*
 * Shows a task center screen with a daily sign-in card, a horizontal strip of dates, a task list
 * and a reward panel for sign-in milestones. On each resume it requests "query/quest" through the
 * presenter, and obtainData picks the task whose quest number is "S0001" to fill in the sign-in
 * count, today's reward and the current or next milestone, then hands the list to both adapters
 * and posts a SignInEvent. Milestone goods details come from initGoodsDetail, which stores
 * goodsBean and isReal for the receive flow. Tapping the receive button runs a pre-exchange
 * request whose goods type leads to an address dialog, a note dialog or a direct order, and each
 * path ends in submitData. Two local DAOs keep the days on which a sign-in or a receive happened,
 * so the button state is restored after a restart.
 */
package com.quasanex.app.huov9.ui.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.BaseModel;
import com.quasanex.app.huov7.model.InviteAmountModel;
import com.quasanex.app.huov7.model.SetAdListModel;
import com.quasanex.app.huov7.model.SignInEvent;
import com.quasanex.app.huov7.model.TaskEvent;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.model.YoutayRecordModel;
import com.quasanex.app.huov7.provider.YoutayTaskProvider;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.dialog.GoodsCompareDialogFragment;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov7.view.YoutayApplyDialog;
import com.quasanex.app.huov7.view.widget.RecyclerItemDecoration;
import com.quasanex.app.huov8.view.GoodsExchangeDialogFragment;
import com.quasanex.app.huov9.adapter.DateAdapter;
import com.quasanex.app.huov9.db.DateSignDao;
import com.quasanex.app.huov9.db.ReceiveDateDao;
import com.quasanex.app.huov9.model.ExchangeInfo;
import com.quasanex.app.huov9.model.SignDateModel;
import com.quasanex.app.huov9.model.YoutayGoodsModel;
import com.quasanex.app.huov9.ui.dialog.TaskReceiveDialog;
import com.quasanex.app.huov9.ui.dialog.VirtualGoodsDialog;
import com.quasanex.app.huov9.util.DateUtil;
import com.quasanex.app.huov9.util.SignUtil;
import com.quasanex.app.huov9.view.guidelibrary.Guide;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackUtil;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParam;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.http.pad.CommonPresenter;
import com.game.sdk.http.pad.ICommonAction;
import com.game.sdk.model.TaskListModel;
import com.game.sdk.model.YoutayTaskModel;
import com.game.sdk.util.GsonUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpCallback;
import com.liang530.control.LoginControl;
import com.liang530.log.T;
import com.liang530.utils.GlideDisplay;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lazily created fragment that also acts as the ICommonAction target of its own CommonPresenter,
 * so presenter results come back through obtainData.
 */
public class YoutayTaskFragment extends AutoLazyFragment implements ICommonAction {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_go_complete)
    TextView tvGoComplete;
    @BindView(R.id.ll_receive)
    LinearLayout llReceive;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.recycler_date)
    RecyclerView recyclerDate;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_grand)
    TextView tvGrand;
    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_complete_progress)
    TextView tvCompleteProgress;
    BaseRefreshLayout baseRefreshLayout;
    @BindView(R.id.rl_sign)
    RelativeLayout rlSign;

    private DateAdapter dateAdapter;
    private MainActivity activity;
    private LinearLayoutManager manager;
    /**
     * Task list adapter, created in setupUI and refilled with a copy of the list on every
     * "query/quest" response.
     */
    private transient YoutayTaskProvider adapter;
    private CommonPresenter presenter = new CommonPresenter(this);
    private YoutayRecordModel inviteModel = new YoutayRecordModel();
    private SetAdListModel adListModel = new SetAdListModel();
    private Items items = new Items();
    private String url;
    /**
     * Static, so one request body is shared by every instance of this fragment; initData sets the
     * member id on it before each query.
     */
    private static YoutayTaskModel model = new YoutayTaskModel();
    /**
     * Stays null until the first "query/quest" response is stored in obtainData, so setupUI can
     * hand null to both adapters when it runs first.
     */
    private List<TaskListModel> listModel;
    /**
     * Id of the "S0001" sign-in task; while it is null, submitDateSign returns without sending
     * anything.
     */
    private String taskId = null;
    /**
     * Sign-in count as text, taken from the part of the completion degree before "/", so "3/7"
     * gives "3".
     */
    private String comDegree;
    /**
     * When this is "0", the task counts as signed in today: the label shows signed and a tap on
     * the sign card only shows a toast.
     */
    private String increase;
    /**
     * True once today's milestone reward has been received, either found in receiveDao by setupUI
     * or set after a successful order.
     */
    private boolean isReceive = false;
    private DateSignDao signDao;
    private ReceiveDateDao receiveDao;
    private String[] perReward;
    /**
     * Milestone sign-in counts parsed from the task's stage reward text; the non-milestone branch
     * of obtainData inserts the current count into it.
     */
    private List<Integer> mList;
    private int goodsId;
    private int statusBarHeight;
    private List<Guide.ViewParams> views = new ArrayList<>();
    private boolean isFirstRun = true;
    private ExchangeInfo exchangeInfo;
    private YoutayGoodsModel goodsBean;
    /**
     * Goods type from the goods detail response: 2 leads to the address dialog, 1 to the note
     * dialog, and any other value orders directly.
     */
    private int isReal;

    /**
     * Creates the fragment with an empty arguments bundle, so it needs no setup values.
     */
    public static YoutayTaskFragment newInstance() {
        Bundle args = new Bundle();
        YoutayTaskFragment fragment = new YoutayTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registers with EventBus here, and onDestroy unregisters it; the DAOs and the call to setupUI
     * come after the content view is set, because setupUI reads both DAOs and the bound views.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_v9_youtay_task);
        EventBus.getDefault().register(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = getStatusBarHeight();
        }

        // The guide is shown only on the app's first run, and the instance flag keeps it from
        // showing a second time if this method runs again on the same instance.
        if (AppLoginControl.isFirstRun() && isFirstRun) {
            isFirstRun = false;
            views.clear();
            float density = getResources().getDisplayMetrics().density;
            Guide.ViewParams view = new Guide.ViewParams(rlSign);
            view.guideRes = R.mipmap.guide_sign_btn;
            view.state = Guide.State.CIRCLE;
            // Offsets are given in dp and scaled to pixels, so on a density of 3 this gives -450
            // px across and -45 px down.
            view.offX = (int) (-150 * density);
            view.offY = (int) (-15 * density);
            views.add(view);

            view = new Guide.ViewParams(tvGoComplete);
            view.guideRes = R.mipmap.guide_new_costum;
            view.state = Guide.State.OVAL;
            view.offX = (int) (-150 * density);
            view.offY = (int) (-15 * density);
            views.add(view);

            Guide guide = new Guide.Builder(getActivity())
                    .backgroundColor(0xCC000000)
                    .oneByOne(true)
                    .outsideTouchable(true)
                    .guideViews(views)
                    .build();
            guide.show();
        }
        // Both DAOs use the activity stored in onAttach, which runs before this method in the
        // fragment lifecycle.
        signDao = new DateSignDao(activity);
        receiveDao = new ReceiveDateDao(activity);
        url = AppApi.getUrl("goods/cent_rule");
        tvTitleName.setText("任务中心");
        ivTitleLeft.setVisibility(View.GONE);

        Log.d(TAG, "onCreateViewLazy: url " + url);
        setupUI();
    }

    private boolean isLogin;

    /**
     * Reloads the task list when a TaskEvent arrives, but only if the user is logged in; the
     * adapter was already created by setupUI at this point.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void taskEventBus(TaskEvent event) {
        Log.d(TAG, "messageEventBus: 收到消息");
        isLogin = true;
        if (AppLoginControl.isLogin()) {
            initData();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Greys out the receive button if today's day of month is already saved, then sets up the task
     * list and the date strip, scrolling the strip to today before its adapter is set.
     */
    private void setupUI() {
        Log.d(TAG, "setupUI: " + signDao.getSignDate());
        tvMonth.setText(DateUtil.getCurrentMonth());
        List<SignDateModel> listDate = receiveDao.getReceiveDate();
        for (SignDateModel model : listDate) {
            // Receive dates are stored as the day of month in text, so on the 15th an entry of
            // "15" counts as already received.
            if (model.getDate().equals("" + DateUtil.getCurrentDay())) {
                tvGoComplete.setBackgroundResource(R.drawable.bg_button_none);
                isReceive = true;
            }
        }
        GridLayoutManager manager = new GridLayoutManager(activity, 1);
        recyclerView.setLayoutManager(manager);
        adapter = new YoutayTaskProvider(activity, listModel);
        recyclerView.addItemDecoration(new RecyclerItemDecoration(10, 1));
        recyclerView.setAdapter(adapter);

        this.manager = new LinearLayoutManager(activity);
        this.manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // 设置RecyclerView 布局
        recyclerDate.addItemDecoration(new RecyclerItemDecoration(10, 31));
        recyclerDate.setLayoutManager(this.manager);

        // Position is zero-based, so day 15 becomes position 14; with no adapter yet, both visible
        // positions are RecyclerView.NO_POSITION (-1), so moveToPosition takes its last branch and
        // scrollToPosition is applied at the next layout.
        moveToPosition(this.manager, recyclerDate, DateUtil.getCurrentDay() - 1);

        dateAdapter = new DateAdapter(activity, listModel, this);
        recyclerDate.setItemViewCacheSize(20);
        // 设置Recyclerview的适配器
        recyclerDate.setAdapter(dateAdapter);
    }

    /**
     * A target before the first or after the last visible item jumps straight there with
     * scrollToPosition; a target inside the visible range is scrolled by an offset read from the
     * child view at index position - firstItem, because getChildAt counts only the children on
     * screen (first 3 and target 5 give child 2).
     */
    private void moveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int position) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (position <= firstItem) {
            mRecyclerView.scrollToPosition(position);
        } else if (position <= lastItem) {
            int top = mRecyclerView.getChildAt(position - firstItem).getTop();
            mRecyclerView.scrollBy(top, 0);
        } else {
            mRecyclerView.scrollToPosition(position);
        }
    }

    /**
     * Sends nothing when logged out; the TypeToken lets the presenter parse the reply as a list,
     * which then arrives in obtainData under the url "query/quest".
     */
    public void initData() {
        if (AppLoginControl.isLogin()) {
            model.setMem_id(AppLoginControl.getMemId());
            presenter.invokeInterfaceObtainData("query/quest", model, new TypeToken<List<TaskListModel>>() {
            });
        }
    }


    /**
     * Only the "query/quest" result is handled; any other url reaches the default branch and
     * changes nothing.
     */
    @Override
    public void obtainData(Object data, String url, String msg) {
        switch (url) {
            case "query/quest":
                if (data != null) {
                    synchronized (this) {
                        listModel = (List<TaskListModel>) data;
                        if (listModel.size() > 0) {
                            // Scans the tasks in order until it finds "S0001"; each task before it
                            // resets the count to 0 and hides the reward panel, and the break
                            // keeps the later tasks from undoing the values that were set.
                            for (TaskListModel model : listModel) {
                                if (model.getQuestNum().equals("S0001")) {
                                    comDegree = model.getComDegree().substring(0, model.getComDegree().indexOf("/"));
                                    tvGrand.setText(getResources().getString(R.string.grand_time, comDegree));
                                    taskId = model.getId();
                                    increase = model.getIncrease();
                                    String reward;
                                    // Per-day rewards are comma separated and indexed by count -
                                    // 1, but a count of 0 uses index 0: with "5,10,15", a count of
                                    // 2 shows "10" and a count of 0 shows "5".
                                    if (Integer.valueOf(comDegree) == 0) {
                                        reward = model.getQuestExt().getPerReward().split(",")[Integer.valueOf(comDegree)];
                                    } else {
                                        reward = model.getQuestExt().getPerReward().split(",")[Integer.valueOf(comDegree) - 1];
                                    }
                                    tvReward.setText("+ " + reward + "钛豆");
                                    if ("0".equals(increase)) {
                                        tvSign.setText("已签到");
                                    } else {
                                        tvSign.setText("点我签到");
                                    }
                                    String dataJson = model.getQuestExt().getStaReward();
                                    // An empty stage reward text means there are no milestones, so
                                    // the reward panel and its divider stay hidden.
                                    if (!dataJson.equals("")) {
                                        llReceive.setVisibility(View.VISIBLE);
                                        line.setVisibility(View.VISIBLE);
                                        mList = SignUtil.initData(model.getQuestExt().getStaReward());
                                        Log.d(TAG, "obtainData: " + new Gson().toJson(mList) + ", " + mList.indexOf(Integer.parseInt(comDegree)));
                                        // If the current count is itself a milestone, its goods
                                        // can be received today, so the details are loaded with
                                        // the "date" wording and the button is enabled unless
                                        // today's reward was already taken.
                                        if (mList.indexOf(Integer.parseInt(comDegree)) >= 0) {
                                            goodsId = SignUtil.getGoodsId(Integer.parseInt(comDegree), model.getQuestExt().getStaReward());
                                            initGoodsDetail(goodsId, true, Integer.parseInt(comDegree));
                                            if (!isReceive) {
                                                tvGoComplete.setBackgroundResource(R.drawable.bg_button);
                                                // Sets the click handler again because the other
                                                // branch clears it; onViewClicked then routes by
                                                // view id.
                                                tvGoComplete.setOnClickListener(this::onViewClicked);
                                            } else {
                                                tvGoComplete.setBackgroundResource(R.drawable.bg_button_none);
                                            }
                                        } else {
                                            // Removes the click handler, including the one bound
                                            // by annotation, so the button does nothing until a
                                            // milestone is reached.
                                            tvGoComplete.setOnClickListener(null);
                                            tvGoComplete.setBackgroundResource(R.drawable.bg_button_none);
                                            // Finds the next milestone by inserting the current
                                            // count and taking the element after it: with
                                            // milestones [7,14] and a count of 3, the sorted list
                                            // is [3,7,14] and the key is 7; with a count of 20
                                            // there is no next element and the key is -1.
                                            mList.add(Integer.parseInt(comDegree));
                                            Collections.sort(mList);
                                            int next = mList.indexOf(Integer.parseInt(comDegree)) + 1;
                                            int key = next < mList.size() ? mList.get(next) : -1;
                                            Log.w(TAG, "key: " + key);
                                            goodsId = SignUtil.getGoodsId(key, model.getQuestExt().getStaReward());
                                            // When the lookup for the key yields -1, there is no
                                            // next milestone goods to show, so the panel is
                                            // hidden.
                                            if (goodsId == -1) {
                                                llReceive.setVisibility(View.GONE);
                                                line.setVisibility(View.GONE);
                                            } else {
                                                llReceive.setVisibility(View.VISIBLE);
                                                line.setVisibility(View.VISIBLE);
                                                initGoodsDetail(goodsId, false, key);
                                            }
                                        }
                                    } else {
                                        llReceive.setVisibility(View.GONE);
                                        line.setVisibility(View.GONE);
                                    }
                                    break;
                                } else {
                                    tvGrand.setText(getResources().getString(R.string.grand_time, "0"));
                                    llReceive.setVisibility(View.GONE);
                                    line.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            tvGrand.setText(getResources().getString(R.string.grand_time, "0"));
                            tvDesc.setText(getResources().getString(R.string.grand_sign, "7", "一张免运券"));
                            llReceive.setVisibility(View.GONE);
                            line.setVisibility(View.GONE);
                        }
                        // The task adapter gets a copy of the list while the date adapter gets the
                        // same list object, and the posted SignInEvent passes that list to any
                        // other subscriber.
                        adapter.setData(new ArrayList<>(listModel));
                        dateAdapter.setDateData(listModel);

                        EventBus.getDefault().post(new SignInEvent(listModel));
                    }
                } else {
                    tvGrand.setText(getResources().getString(R.string.grand_time, "0"));
                    tvDesc.setText(getResources().getString(R.string.grand_sign, "7", "一张免运券"));
                    llReceive.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Loads the goods for a milestone; isDate picks the "reached today" text over the "next
     * milestone" text, and index is the sign-in count shown in it. The reply sets goodsBean and
     * isReal, which the receive flow and showExchangeState read later.
     */
    private void initGoodsDetail(int goodsId, final boolean isDate, int index) {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("appNum", 0);
        HttpParam httpParam = new HttpParam(map);
        HttpCallbackUtil httpCallbackUtil = new HttpCallbackUtil<YoutayGoodsModel>(activity, YoutayGoodsModel.class) {
            @Override
            public void onDataSuccess(YoutayGoodsModel data) {
                Log.d(TAG, "initGoodsDetail: " + new Gson().toJson(data));
                if (data != null) {
                    goodsBean = data;
                    isReal = data.getData().getIsReal();
                    Log.d(TAG, "onDataSuccess: name:" + data.getData().getGoodsName());
                    if (isDate) {
                        tvDesc.setText(getResources().getString(R.string.grand_date, "" + index, data.getData().getGoodsName()));
                    } else {
                        tvDesc.setText(getResources().getString(R.string.grand_sign, "" + index, data.getData().getGoodsName()));
                    }
                    tvName.setText(data.getData().getGoodsName());
                    GlideDisplay.display(imgIcon, "http://static.app.example" + data.getData().getOriginalImg());
                } else {
                    // A null reply falls back to the same default 7-day hint that obtainData uses.
                    tvDesc.setText(getResources().getString(R.string.grand_sign, "7", "一张免运券"));
                }
            }
        };
        RxVolley.jsonPost("http://203.0.113.10/369GPM/query/goodsId", httpParam.getHttpParams(), httpCallbackUtil);
    }

    /**
     * Refreshes the stored user details: a non-null reply is saved as the login key, while a null
     * reply or failure code "1002" clears the login; other failure codes leave the login state
     * unchanged. Toasts and the loading view are turned off, so it runs silently.
     */
    public void updateData() {
        // 请求用户信息，并保存至本地
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));
        HttpNoLoginCallbackDecode<UserInfoResultBean> callback = new HttpNoLoginCallbackDecode<UserInfoResultBean>(getActivity(), build.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                if (data != null) {
                    isLogin = true;
                } else {
                    isLogin = false;
                }
                updateUserInfoData(data);
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                if ("1002".equals(code)) {
                    isLogin = false;
                    updateUserInfoData(null);
                }
            }
        };
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/detail"), build.getHttpParams(), callback);
    }

    /**
     * Null clears the saved login; otherwise the user details are serialized with Gson and saved
     * through LoginControl.
     */
    private void updateUserInfoData(UserInfoResultBean data) {
        if (data == null) {
            AppLoginControl.clearLogin();
        } else {
            LoginControl.saveKey(GsonUtil.getGson().toJson(data));
        }
    }

    /**
     * Sends the invite query for the current member through the same presenter, so its reply
     * arrives in obtainData under the url "query/invites".
     */
    public void getInviteData() {
        inviteModel.setMem_id(AppLoginControl.getMemId());
        presenter.invokeInterfaceObtainData("query/invites", inviteModel, new TypeToken<InviteAmountModel>() {
        });
    }

    /**
     * Each button of this dialog only shows a toast.
     */
    private void showDialog() {
        YoutayApplyDialog dialog = new YoutayApplyDialog(activity);
        dialog.show();
        dialog.setClickListener(
                new YoutayApplyDialog.ClickListenerInterface() {

                    @Override
                    public void doRegistered() {
                        T.s(activity, "到注册界面!");
                    }

                    @Override
                    public void doConfirm() {
                        T.s(activity, "到登录界面!");
                    }

                    @Override
                    public void doCancel() {
                        T.s(activity, "逛逛就逛逛!");
                    }
                });
    }

    /**
     * Starts page analytics and reloads the task list on every resume, so returning to the screen
     * refreshes the counts.
     */
    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(activity);
        initData();
    }

    /**
     * Ends the page analytics that onResumeLazy started.
     */
    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(activity);
    }

    /**
     * Checks the user details each time the fragment starts, which can clear a stale login.
     */
    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        updateData();
    }

    /**
     * Unregisters the EventBus subscriber that onCreateViewLazy registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives clicks bound by annotation and also the ones set on the receive button in
     * obtainData.
     */
    @OnClick({R.id.rl_sign, R.id.iv_titleLeft, R.id.tv_go_complete, R.id.tv_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_sign:
                // Uses the increase value from the last task query, so a sign-in only counts as
                // done after initData has refreshed it.
                if ("0".equals(increase)) {
                    T.s(activity, "今日已签到!");
                } else {
                    // 提交签到
                    submitDateSign();
                }
                break;
            case R.id.tv_go_complete:
                // Checks the saved receive days again, so a second tap on the same day returns
                // before any request is sent.
                List<SignDateModel> listDate = receiveDao.getReceiveDate();
                for (SignDateModel model : listDate) {
                    if (model.getDate().equals("" + DateUtil.getCurrentDay())) {
                        Log.d(TAG, "onViewClicked: 客官 你已经领过了");
                        return;
                    }
                }
                Map<String, Object> map = new HashMap<>();
                map.put("memId", AppLoginControl.getMemId());
                map.put("goodsId", goodsId);
                HttpParam httpParam = new HttpParam(map);
                HttpCallbackUtil httpCallbackUtil = new HttpCallbackUtil<ExchangeInfo>(activity, ExchangeInfo.class) {
                    @Override
                    public void onDataSuccess(ExchangeInfo data) {
                        Log.d(TAG, "onSuccess: " + new Gson().toJson(data));
                        // A reply without a balance shows nothing; otherwise the reply is kept for
                        // showExchangeState and isReal, loaded earlier by initGoodsDetail, picks
                        // the next step.
                        if (data.getData().getBalance() != null) {
                            exchangeInfo = data;
                            if (isReal == 2) {// 需要收货地址
                                showExchangeDialog(data);
                            } else if (isReal == 1) {//虚拟商品
                                showVirtualDialog();
                            } else {
                                // Goods that need neither an address nor a note are ordered right
                                // away with mode 1 and a quantity of 1.
                                Map<String, Object> map = new HashMap<>();
                                map.put("memId", AppLoginControl.getMemId());
                                map.put("goodsId", goodsId);
                                map.put("mode", 1);
                                map.put("n", 1);
                                submitData(map);
                            }
                        }
                    }
                };
                RxVolley.jsonPost("http://203.0.113.10/369GPM/query/preExchange", httpParam.getHttpParams(), httpCallbackUtil);
                break;
            case R.id.iv_titleLeft:
                break;
        }
    }

    /**
     * Sends the order; a "result" of "01" marks today as received in memory and in receiveDao and
     * greys out the button, and every other result shows the failure dialog with the server
     * message. A reply that is not valid JSON only prints its stack trace, and a network failure
     * shows the failure dialog with its message.
     */
    private void submitData(Map<String, Object> map) {
        Log.d(TAG, "submitData: " + map);
        HttpParam httpParam = new HttpParam(map);
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                Log.d(TAG, "submitData: " + s.toString());
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String result = jsonObject.optString("result");
                    String completionInfo = jsonObject.optString("message");
                    if (result.equals("01")) {
                        isReceive = true;
                        receiveDao.saveReceiveDate("" + DateUtil.getCurrentDay());
                        tvGoComplete.setBackgroundResource(R.drawable.bg_button_none);
                        showExchangeState(true, completionInfo);
                    } else {
                        showExchangeState(false, completionInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int errorNo, String strMsg, String errorInfo) {
                Log.d(TAG, "submitData: " + errorNo + ", msg:" + strMsg + ", completionInfo:" + errorInfo);
                showExchangeState(false, strMsg);
            }
        };
        callback.setScreen(this);
        RxVolley.jsonPost("http://203.0.113.10/369GPM/submit/order", httpParam.getHttpParams(), callback);
    }

    /**
     * Keeps the host activity for dialogs, DAOs and toasts; a host that is not a MainActivity
     * throws ClassCastException here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }

    /**
     * Sends one sign-in for the task id found by obtainData; on result "01" it saves today's day
     * of month to signDao and reloads the task list, which also refreshes the increase value that
     * marks today as signed.
     */
    public void submitDateSign() {
        if (taskId == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("memId", AppLoginControl.getMemId());
        map.put("comDegree", "1");
        map.put("id", taskId);
        HttpParam httpParam = new HttpParam(map);
        HttpCallbackUtil httpCallbackUtil = new HttpCallbackUtil<BaseModel>(activity, BaseModel.class) {
            @Override
            public void onDataSuccess(BaseModel data) {
                if (data.getResult().equals("01")) {
                    T.s(activity, "签到成功!");
                    signDao.saveSignDate("" + DateUtil.getCurrentDay(), "");
                    initData();
                    tvSign.setText("已签到");
                }
            }
        };
        RxVolley.jsonPost("http://203.0.113.10/369GPM/submit/quest", httpParam.getHttpParams(), httpCallbackUtil);
    }

    /**
     * Needs exchangeInfo from the pre-exchange reply and goodsBean from initGoodsDetail, both of
     * which are set before submitData can be reached from the receive button; the balance text is
     * converted to a float through BigDecimal.
     */
    private void showExchangeState(boolean state, String msg) {
        GoodsExchangeDialogFragment dialog = GoodsExchangeDialogFragment.newInstance(state,
                new BigDecimal(exchangeInfo.getData().getBalance().getIntegral()).floatValue(),
                goodsBean.getData().getIntegral(),
                new BigDecimal(goodsBean.getData().getPtbPrice()).toString(), msg
        );
        dialog.show(getFragmentManager(), "exchange");
    }

    /**
     * When the user chooses to continue, this opens the address dialog for the given exchange info
     * and then dismisses the compare dialog.
     */
    private void showCompareState(boolean state, String msg, final ExchangeInfo exchangeInfo) {
        final GoodsCompareDialogFragment dialogCompare = GoodsCompareDialogFragment.newInstance(state, msg);
        dialogCompare.show(getFragmentManager(), "compare");
        dialogCompare.setClickListener(new GoodsCompareDialogFragment.ClickListener() {
            @Override
            public void doContinue() {
                showExchangeDialog(exchangeInfo);
                dialogCompare.dismiss();
            }
        });
    }

    /**
     * The text the user enters is sent as userNote with a quantity of 1.
     */
    private void showVirtualDialog() {
        final VirtualGoodsDialog virtualDialog = new VirtualGoodsDialog(activity, "寄送信息", true);
        virtualDialog.setClickListener(new VirtualGoodsDialog.ClickListenerInterface() {
            @Override
            public void doConfirm(String result) {
                virtualDialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("memId", AppLoginControl.getMemId());
                map.put("goodsId", goodsId);
                map.put("mode", 1);
                map.put("n", 1);
                map.put("userNote", result);
                submitData(map);
            }

            @Override
            public void doCancel() {
                virtualDialog.dismiss();
            }
        });
        virtualDialog.show();
    }

    /**
     * Builds the order from the dialog's choices: the quantity n, the chosen address as a nested
     * addressInfo map and the postage type and detail as a nested postage map.
     */
    private void showExchangeDialog(ExchangeInfo exchangeInfo) {
        final TaskReceiveDialog taskReceiveDialog = new TaskReceiveDialog(activity, "收货人地址", exchangeInfo, goodsBean);
        taskReceiveDialog.setClickListener(new TaskReceiveDialog.ClickListenerInterface() {
            @Override
            public void doConfirm(ExchangeInfo.DataBean.AddressInfoBean addressInfoBean, int n, ExchangeInfo.DataBean.PostageBean postage) {
                Log.d(TAG, "doConfirm: " + new Gson().toJson(postage));
                taskReceiveDialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("memId", AppLoginControl.getMemId());
                map.put("goodsId", goodsId);
                map.put("mode", 1);
                map.put("n", n);
                Map<String, Object> addressMap = new HashMap<>();
                addressMap.put("address", addressInfoBean.getAddress());
                addressMap.put("mobile", addressInfoBean.getMobile());
                addressMap.put("name", addressInfoBean.getName());
                addressMap.put("id", addressInfoBean.getId());
                map.put("addressInfo", addressMap);
                Map<String, Object> postageMap = new HashMap<>();
                postageMap.put("detail", postage.getDetail());
                postageMap.put("type", postage.getType());
                map.put("postage", postageMap);
                submitData(map);
            }

            @Override
            public void doCancel() {
                taskReceiveDialog.dismiss();
            }
        });

        taskReceiveDialog.show();
    }

}
