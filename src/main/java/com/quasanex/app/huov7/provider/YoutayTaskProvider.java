/*
 * Lists reward tasks in a RecyclerView and, when a row's button is tapped, starts the screen or
 * request that completes that task. A task's quest code drives its icon (getResource), its button
 * label (getString) and its click action (clickItem); each handled action first checks login
 * through AppLoginControl and opens the login screen when there is no member id. For a download
 * task whose game has a local record value of 1, submitData sends a completion request through
 * CommonPresenter. obtainData handles the answer by showing a message or opening the game page,
 * then posts a TaskEvent on EventBus. setData drops sign-in tasks before showing a new list.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.down.TasksManagerDBController;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.SubmitTaskModel;
import com.quasanex.app.huov7.model.TaskEvent;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;
import com.quasanex.app.huov7.ui.InviteFriendsActivity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.ShareFriendsActivity;
import com.quasanex.app.huov7.ui.SignTaskActivity;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.game.sdk.http.pad.CommonPresenter;
import com.game.sdk.http.pad.ICommonAction;
import com.game.sdk.model.TaskListModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

 public class YoutayTaskProvider extends RecyclerView.Adapter implements ICommonAction {

     private List<TaskListModel> task;
     private Context context;
     private boolean select;
     /**
      * Game id of the last download task tapped while logged in; obtainData opens this game's page
      * when the submission returns a code other than "01".
      */
     private String gameId;
     /**
      * Reused request body; submitData overwrites its id, degree and member id before every
      * request.
      */
     private SubmitTaskModel subModel = new SubmitTaskModel();
     /**
      * Built with this adapter as its callback, so responses come back through obtainData.
      */
     private CommonPresenter presenter = new CommonPresenter(this);
     /**
      * Position of the last tapped row, set only after clickItem returns; obtainData reads it to
      * pick the task id for the TaskEvent.
      */
     private int pos ;
     private static String label;

     public YoutayTaskProvider(Context context, List<TaskListModel> task) {
         this.context = context;
         this.task = task;
         select = AppLoginControl.getSelect();
     }

     @Override
     public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_youtay_task, parent, false);
         return new ViewHolder(view);
     }


     @Override
     public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
         final ViewHolder viewHolder = (ViewHolder) holder;
         // getResource returns 0 for a code with no icon, which is replaced here by the launcher
         // icon; for a known code the lookup simply runs twice.
         viewHolder.imgTaskIcon.setBackgroundResource(getResource(task.get(position).getQuestNum())==0?R.mipmap.ic_launcher:getResource(task.get(position).getQuestNum()));
         viewHolder.tvTaskName.setText(task.get(position).getQuestName());

         String completeText = context.getResources().getString(R.string.youtay_task_complete,task.get(position).getComDegree());
         SpannableString ss = new SpannableString(completeText);
         // Colours from index 2 up to but not including the last character, e.g. a 6-character
         // string gets indices 2 to 4 in blue; a string shorter than 3 characters puts the end
         // before the start, which setSpan rejects.
         ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.bg_blue)), 2, completeText.length()-1,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
         // Both views are reset on every bind because holders are recycled: the button is always
         // shown and the progress text always hidden.
         viewHolder.tvGoComplete.setVisibility(View.VISIBLE);
         viewHolder.tvCompleteProgress.setVisibility(View.GONE);

         // A finished download task reads 已完成 and a sign-in task whose increase is "0" reads 已签到;
         // every other row gets the label that getString returns for its code.
         if (task.get(position).getQuestNum().equals("S0009")&&task.get(position).getIsComplete().equals("1")){
             viewHolder.tvGoComplete.setText("已完成");
         }else if(task.get(position).getQuestNum().equals("S0001")&&task.get(position).getIncrease().equals("0")){
         viewHolder.tvGoComplete.setText("已签到");
         }else {
             viewHolder.tvGoComplete.setText(getString(task.get(position).getQuestNum()));
         }

         if (task.get(position).getQuestNum().equals("S0009")&&task.get(position).getIsComplete().equals("0")){
             // Runs on every bind of an unfinished download task, storing its game id together
             // with the task id.
             AppLoginControl.saveGameId(task.get(position).getQuestExt().getGame_id(),task.get(position).getId());
         }


         viewHolder.tvGoComplete.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 Log.w("TAG", "onClick: 点击我了,num" + task.get(position).getQuestNum());
                 // clickItem gets the task and position captured when this row was bound.
                 clickItem(task.get(position),position);
                 pos = position;
             }
         });

         viewHolder.tvYoutayAmount.setText(context.getResources().getString(R.string.youtay_task_amount,task.get(position).getRewardBean()));

     }

     @Override
     public int getItemCount() {
         // A null list counts as empty, so the adapter works before any data is set.
         if (task == null)
            return 0;
         return task.size();
     }

     @Override
     public void obtainData(Object obj, String url, String code) {
         // Only the "submit/quest" response is handled and any other url is ignored. Code "01"
         // shows a toast and any other code opens the page for gameId; in both cases a TaskEvent
         // carrying the id of the task at pos is posted.
         switch (url) {
             case "submit/quest":
                 Log.w("obtainData", "obtainData: status" + code);
                 if (code.equals("01")){
                     Toast.makeText(context, "任务已完成!", Toast.LENGTH_SHORT).show();
                 }else{
                     GameDetailV8Activity.start(context, gameId);
                 }
                 EventBus.getDefault().post(new TaskEvent(task.get(pos).getId()));
                 break;
         }
     }


     static class ViewHolder extends RecyclerView.ViewHolder {
         @BindView(R.id.img_task_icon)
         ImageView imgTaskIcon;
         @BindView(R.id.tv_task_name)
         TextView tvTaskName;
         @BindView(R.id.tv_complete_progress)
         TextView tvCompleteProgress;
         @BindView(R.id.tv_go_complete)
         TextView tvGoComplete;
         @BindView(R.id.tv_youtay_amount)
         TextView tvYoutayAmount;


         public ViewHolder(View itemView) {
             super(itemView);
             ButterKnife.bind(this, itemView);
         }

     }

     public void setData(List<TaskListModel> task) {

         // Sign-in (S0001) tasks are removed through the iterator from the passed list itself, so
         // the caller's list also loses them and must support removal.
         synchronized (this){
             Log.w("YoutayTaskProvider", "传过来的task "+new Gson().toJson(task));
             //移除签到任务
             Iterator<TaskListModel> it = task.iterator();
             while (it.hasNext() ){
                 TaskListModel model  = it.next();
                 if (model.getQuestNum().equals("S0001")){
                     it.remove();
                 }
             }
             Log.w("YoutayTaskProvider", "删除后task "+new Gson().toJson(task));
         }



         this.task = task;
         notifyDataSetChanged();
     }

     /**
      * Dispatches on the quest code; any code other than the five listed does nothing. The pos
      * parameter is only forwarded to the sign-in and share screens.
      */
     public void clickItem(TaskListModel model,int pos) {
         switch (model.getQuestNum()) {
             case "S0001"://签到
                 if (isLogin()){
                     SignTaskActivity.start(context,model,pos);
                 }else {
                     LoginActivityV1.start(context);
                 }
                 break;
             case "S0007"://邀请

                  if (isLogin()){

                      InviteFriendsActivity.start(context,model,model.getId());

                  }else {
                      LoginActivityV1.start(context);
                  }
                 break;
             case "S0009"://下载
                 // The controller is queried once for the log and again for the check; with login,
                 // a value of 1 for the game submits completion at once, and any other value opens
                 // the game detail page instead.
                 TasksManagerDBController controller = new TasksManagerDBController();
                 Log.w("Installed", "clickItem: " + controller.getTaskModel(model.getQuestExt().getGame_id()));
                 if (isLogin()){
                     gameId = model.getQuestExt().getGame_id();
                     if (controller.getTaskModel(gameId) == 1){
                         //安装
                         submitData(model.getId());
                     }else {
                         //未安装
                         GameDetailV8Activity.start(context, gameId);

                     }
                 }else {
                     LoginActivityV1.start(context);
                 }
                 break;
             case "S0011"://充值
                 if (isLogin()){
                     ChargeActivityForWap.start(context, AppApi.getUrl("user/ptb/add"), "钛币充值",model.getId());
                 }else {
                     LoginActivityV1.start(context);
                 }
                 break;
             case "S0018"://分享
                 if (isLogin()){

                     ShareFriendsActivity.start(context,model.getId(),pos);
                 }else {
                     LoginActivityV1.start(context);
                 }
                 break;
             default:
                 break;
         }
     }


     public static int getResource(String questNum){
         // Stays 0 for any code without an icon, so callers must map 0 to a fallback, as
         // onBindViewHolder does.
         int res = 0;
         switch (questNum){
             case "S0001":
                 res = R.mipmap.tab_signin;
                 break;
             case "S0007":
                 res = R.mipmap.tab_invite;
                 break;
             case "S0009":
                 res = R.mipmap.tab_download;
                 break;
             case "S0011":
                 res = R.mipmap.tab_recharge;
                 break;
             case "S0018":
                 res = R.mipmap.tab_share;
                 break;
             default:
                 break;
         }
         return res;

     }

     /**
      * Writes into the static label. An unknown code returns "", not the label of the last matched
      * code.
      */
     public static String getString(String questNum){

         switch (questNum){
             case "S0001":
                 label = "签到";
                 break;
             case "S0007":
                 label = "邀请";
                 break;
             case "S0009":
                 label = "下载";
                 break;
             case "S0011":
                 label = "充值";
                 break;
             case "S0018":
                 label = "分享";
                 break;
             default:
                 label = "";
                 break;
         }
         return label;
     }

     public void submitData(String id){
         // Marks the task complete with degree "1" for the current member; the reply arrives in
         // obtainData under the same "submit/quest" key.
         subModel.setId(id);
         subModel.setComDegree("1");
         subModel.setMemId(AppLoginControl.getMemId());
         presenter.invokeInterfaceObtainData("submit/quest", subModel, new TypeToken<Object>(){} );

     }

    public boolean isLogin() {
        // Login is judged solely by whether the stored member id is non-empty.
        if (AppLoginControl.getMemId().isEmpty()) {
           return false;
        } else {
            return true;
        }
    }
 }
