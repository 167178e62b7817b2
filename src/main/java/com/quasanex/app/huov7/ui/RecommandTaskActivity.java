/*
 * Sends two requests when the screen is created, both through a CommonPresenter that calls back
 * obtainData with the decoded object and the action name. The query/quest reply fills the reward
 * text, description and picture from the quest numbered S0007, and that quest is kept for the
 * invite button. The query/invites reply fills the member's earnings and invite count. The invite
 * button does nothing until the quest has arrived.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.liang530.utils.GlideDisplay;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.model.InviteAmountModel;
import com.quasanex.app.huov7.model.YoutayRecordModel;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov7.view.AdImageView;

import java.util.List;

/**
 * The older invite task screen: the invite task's picture, reward and description, the member's
 * invite earnings and count, and the way on to inviting.
 */
public class RecommandTaskActivity extends ImmerseActivity implements ICommonAction {

    ImageView ivTitleLeft;
    TextView tvTitleName;
    TextView tvTitleRight;
    LinearLayout activityRecommandTask;
    AdImageView ivTgytop;
    TextView tvRewardDesc;
    TextView tvRewardScore;
    TextView tvInviteCount;
    Button btnInvite;
    Button btnAwardRecord;
    TextView tvInviteDesc;

    /**
     * Built with this activity as its ICommonAction, so the replies to both requests come back
     * through obtainData.
     */
    private CommonPresenter presenter = new CommonPresenter(this);
    /**
     * The quest taken from the query/quest reply; it stays null until that reply arrives, and also
     * when no quest has the number S0007.
     */
    private TaskListModel task;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RecommandTaskActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommand_task);
        ButterKnife.bind(this);
        tvTitleName.setText("邀请好友");
        // Both requests go out at once with the stored member id. Their replies may arrive in
        // either order, and each one writes only to its own views.
        YoutayTaskModel taskModel = new YoutayTaskModel();
        taskModel.setMem_id(AppLoginControl.getMemId());
        // The TypeToken tells the presenter what to decode the reply into; obtainData casts to the
        // same type.
        presenter.invokeInterfaceObtainData("query/quest", taskModel, new TypeToken<List<TaskListModel>>() {
        });
        YoutayRecordModel recordModel = new YoutayRecordModel();
        recordModel.setMem_id(AppLoginControl.getMemId());
        presenter.invokeInterfaceObtainData("query/invites", recordModel, new TypeToken<InviteAmountModel>() {
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.btn_invite:
                // Before the quest reply arrives, or if it had no S0007 quest, a tap does nothing.
                if (task != null) {
                    InviteFriendsActivity.start(mContext, task, task.getId());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void obtainData(Object data, String url, String result) {
        // A null decoded result, for either action, leaves the views as they were.
        if (data == null) {
            return;
        }
        switch (url) {
            case "query/quest":
                // Every matching quest is applied in turn, so if several have the number S0007,
                // the last one's texts, picture and task win.
                for (TaskListModel model : (List<TaskListModel>) data) {
                    if ("S0007".equals(model.getQuestNum())) {
                        task = model;
                        tvRewardDesc.setText(getString(R.string.invite_reward, model.getRewardBean()));
                        // Each <a> marker in the description becomes a line break; for example,
                        // "A<a>B" shows as A and B on two lines.
                        tvInviteDesc.setText(model.getQuestExt().getDocDesc().replaceAll("<a>", "\n"));
                        GlideDisplay.display(ivTgytop, model.getQuestExt().getDocUrl());
                    }
                }
                break;
            case "query/invites":
                InviteAmountModel amount = (InviteAmountModel) data;
                tvRewardScore.setText(getString(R.string.mine_income, amount.getBeans()));
                tvInviteCount.setText(getString(R.string.mine_invite_amount, amount.getInvites()));
                break;
            default:
                break;
        }
    }
}
