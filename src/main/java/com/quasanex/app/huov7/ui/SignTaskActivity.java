/*
 * Shows one daily sign-in task: today's date, a six-column grid of the task's progress and a
 * sign-in button. The task and its list position arrive through the Intent built by start. A tap
 * on the button sends the task id, completed count and member id to "submit/quest" through
 * CommonPresenter, which answers in obtainData. Any reply to that call, and going back, posts a
 * TaskEvent with the task id. A later SignInEvent replaces the task with the entry at the same
 * position and feeds its new count to the adapter; onDestroy unregisters this activity from
 * EventBus.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.SignInTaskAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.model.SignInEvent;
import com.quasanex.app.huov7.model.SubmitTaskModel;
import com.quasanex.app.huov7.model.TaskEvent;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.game.sdk.http.pad.CommonPresenter;
import com.game.sdk.http.pad.ICommonAction;
import com.game.sdk.model.TaskListModel;
import com.google.gson.reflect.TypeToken;
import com.liang530.log.T;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignTaskActivity extends ImmerseActivity implements ICommonAction {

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
    @BindView(R.id.tv_sign_day)
    TextView tvSignDay;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    /**
     * Replaced on each SignInEvent, so later taps and replies act on the latest copy of the task.
     */
    private TaskListModel task;
    private transient SignInTaskAdapter adapter;
    /**
     * Reused across submits; each submitData overwrites its id, count and member id.
     */
    private SubmitTaskModel subModel = new SubmitTaskModel();
    private CommonPresenter presenter = new CommonPresenter(this);
    /**
     * Index of this task in the list carried by SignInEvent; it is 0 when the caller passed no
     * position.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_task);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The task extra is required: setupUI reads it at once, so a missing extra fails there.
        task = (TaskListModel) intent.getSerializableExtra("task");
        position = intent.getIntExtra("position", 0);
        setupUI();
    }

    private void setupUI() {
        // An increase of "0" marks today as already signed, so the button shows the signed label;
        // onClick checks the same value to refuse a second submit.
        if (task.getIncrease().equals("0")) {
            tvSign.setText("已签到");
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        tvTitleName.setText("签到");
        tvSignDay.setText(format.format(new Date()));
        // Six cells per row.
        recycler.setLayoutManager(new GridLayoutManager(mContext,6));
        adapter = new SignInTaskAdapter(mContext,task);
        recycler.setAdapter(adapter);
    }

    public void submitData(TaskListModel task) {
        subModel.setId(task.getId());
        // The completed count is the part of comDegree before the first slash, so "3/7" gives "3";
        // comDegree must contain a slash, since indexOf returns -1 otherwise and substring throws.
        String completeDegree = task.getComDegree().substring(0,task.getComDegree().indexOf("/"));
        subModel.setComDegree(completeDegree);
        subModel.setMemId(AppLoginControl.getMemId());
        // The reply arrives in obtainData under the same interface code.
        presenter.invokeInterfaceObtainData("submit/quest", subModel, new TypeToken<Object>() {
        });
    }

    /**
     * Delivered on the main thread, so the adapter can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void signInTaskEventBus(SignInEvent signInEvent){
        // Relies on the event's list holding this task at the index it had when the screen opened.
        task = signInEvent.getTask().get(position);
        Log.w(TAG, "signInTaskEventBus: 收到消息>>>position:" + position);
        String signIn = task.getComDegree().substring(0,task.getComDegree().indexOf("/"));
        Log.w(TAG, "signInTaskEventBus: 收到消息signIn>>>" + signIn);
        // For a comDegree of "5/7" the adapter receives the task and 5.
        adapter.setData(task, Integer.valueOf(signIn));
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_sign})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sign:
                // Already signed today: only a toast, no request.
                if (task.getIncrease().equals("0")) {
                    T.s(mContext, "今日已签到!");
                } else {
                    submitData(task);
                    MobclickAgent.onEvent(this, "click03");
                }
                break;
            case R.id.iv_titleLeft:
                // The event still goes out after finish, because finish only schedules the
                // activity's teardown.
                finish();
                EventBus.getDefault().post(new TaskEvent(task.getId()));
                break;
            default:
                break;
        }
    }

    public static void start(Context context, TaskListModel task, int position){
        Intent intent = new Intent(context, SignTaskActivity.class);
        intent.putExtra("task", task);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void obtainData(Object data, String interfaceCode, String resultCode) {
        switch (interfaceCode) {
            case "submit/quest": // 提交
                // Only "01" shows the success toast, but the TaskEvent and the grid refresh below
                // run for every reply to this call.
                if (resultCode.equals("01")) {
                    T.s(mContext, "签到成功!");
                }
                EventBus.getDefault().post(new TaskEvent(task.getId()));
                // Redraws the grid from the adapter's current data; this reply does not reload the
                // task held here.
                recycler.getAdapter().notifyDataSetChanged();
                break;
            default:
                break;
        }

    }
}
