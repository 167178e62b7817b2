/*
 * Shows and submits the daily sign-in task. initData asks query/quest for the member's task list,
 * and obtainData picks the entry whose quest number is S0001 and fills the count, description,
 * button text and reward grid from it. Signing posts submit/quest with a completion degree of "1";
 * a result of "01" reloads the list so the count and button update. The CommonPresenter delivers
 * both replies to obtainData, which tells them apart by the url string. The task field stays null
 * until a matching reply arrives, and each click that needs it checks for that first.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.game.sdk.http.pad.CommonPresenter;
import com.game.sdk.http.pad.ICommonAction;
import com.game.sdk.model.TaskListModel;
import com.game.sdk.model.YoutayTaskModel;
import com.google.gson.reflect.TypeToken;
import com.liang530.log.T;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.SignInTaskAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.model.SubmitTaskModel;
import com.quasanex.app.huov7.util.AppLoginControl;

import java.util.List;

/**
 * The older sign-in screen: the month's sign-ins so far, the grid of sign-ins with their rewards,
 * the sign button (the top picture signs too) and the task's description; the title's right action
 * opens the sign-in notes.
 */
public class SignInActivity extends ImmerseActivity implements ICommonAction {

    ImageView ivTitleLeft;
    TextView tvTitleName;
    TextView tvTitleRight;
    ImageView ivSignTop;
    TextView tvSignCount;
    RecyclerView recyclerview;
    Button btnSubmit;
    LinearLayout activitySignIn;
    TextView tvSignDesc;
    ImageView ivTop;
    TextView tvSignExplant;

    private CommonPresenter presenter = new CommonPresenter(this);
    /**
     * The S0001 task from the query replies. It is null until a reply holds one, and a later reply
     * without it keeps the old value, since nothing resets it.
     */
    private TaskListModel task;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SignInActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);
        tvTitleName.setText("每日签到");
        tvTitleRight.setText("签到说明");
        // The reward grid has six cells per row.
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 6));
        initData();
    }

    private void initData() {
        YoutayTaskModel model = new YoutayTaskModel();
        // The member id limits the query to the logged-in user's tasks.
        model.setMem_id(AppLoginControl.getMemId());
        presenter.invokeInterfaceObtainData("query/quest", model, new TypeToken<List<TaskListModel>>() {
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                if (task != null) {
                    SignInDescActivity.start(mContext, task.getQuestExt().getDocDesc());
                }
                break;
            case R.id.iv_signTop:
            case R.id.btn_submit:
                if (task == null) {
                    return;
                }
                // An increase of "0" means already signed today; any other value lets the submit
                // go out.
                if ("0".equals(task.getIncrease())) {
                    T.s(mContext, "今日已签到!");
                } else {
                    SubmitTaskModel subModel = new SubmitTaskModel();
                    subModel.setId(task.getId());
                    subModel.setComDegree("1");
                    subModel.setMemId(AppLoginControl.getMemId());
                    presenter.invokeInterfaceObtainData("submit/quest", subModel, new TypeToken<Object>() {
                    });
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void obtainData(Object data, String url, String result) {
        switch (url) {
            case "query/quest":
                if (data == null) {
                    return;
                }
                // The loop does not stop at the first match, so if several entries carry S0001,
                // the last one is kept.
                for (TaskListModel model : (List<TaskListModel>) data) {
                    if ("S0001".equals(model.getQuestNum())) {
                        task = model;
                    }
                }
                if (task != null) {
                    // comDegree has to hold a slash, and the part before it is shown as the count.
                    // For example, "5/30" gives "5".
                    String signed = task.getComDegree().substring(0, task.getComDegree().indexOf("/"));
                    tvSignCount.setText(getString(R.string.grand_time, signed));
                    tvSignDesc.setText(task.getQuestExt().getDocDesc());
                    // The button text follows the same increase rule as the click handler.
                    btnSubmit.setText("0".equals(task.getIncrease()) ? "已签到" : "签到");
                    recyclerview.setAdapter(new SignInTaskAdapter(mContext, task));
                }
                break;
            case "submit/quest":
                // Only the result "01" counts as success; any other result shows nothing and
                // leaves the screen unchanged.
                if ("01".equals(result)) {
                    T.s(mContext, "签到成功!");
                    // Querying again refreshes the count, button text and grid after the new
                    // sign-in.
                    initData();
                }
                break;
            default:
                break;
        }
    }
}
