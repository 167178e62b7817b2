/*
 * Shows a list of task records as RecyclerView rows, each with an icon picked from the quest
 * number, the task name, a partly tinted completion text, a status label and a reward text. The
 * list is null until setData is called, so getItemCount reports 0 and nothing is bound. setData
 * replaces the list and redraws every row. Taps on the status label of an unfinished task go to
 * the listener set through setOnItemListener, with the row position and the quest number.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.game.sdk.model.TaskListModel;

import java.util.List;

public class YoutayTaskFragmentAdapter extends RecyclerView.Adapter<YoutayTaskFragmentAdapter.ViewHolder> {

    private List<TaskListModel> mData;
    private Context mContext;

    public YoutayTaskFragmentAdapter(Context context) {
        mContext = context;
    }

    public void setData(List <TaskListModel> list) {
        mData = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root layout params from the XML, so the next line
        // sets them: full width and a fixed height of 150 raw pixels.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_youtay_task, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 150));
        return new ViewHolder(view,viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Only the position is stored on the holder; its model field is not filled here.
        holder.position=position;

        // A quest number without its own icon gives 0 and falls back to the launcher icon. For
        // example, "S0001" gives tab_signin, while "S0002" gives 0 and so shows ic_launcher. A
        // null quest number throws, because switching on a null String throws
        // NullPointerException.
        holder.imgTaskIcon.setBackgroundResource(getResource(mData.get(position).getQuestNum()) == 0 ? R.mipmap.ic_launcher : getResource(mData.get(position).getQuestNum()));
        holder.tvTaskName.setText(mData.get(position).getQuestName());


        String completeText = mContext.getResources().getString(R.string.youtay_task_complete,mData.get(position).getComDegree());
        SpannableString spannableInfo = new SpannableString(completeText);
        // The tint runs from index 2 up to, but not including, the last character. A 10-character
        // text is coloured at indices 2 to 8, leaving the first two characters and the last one
        // plain. The formatted text must be at least 3 characters long, or setSpan throws.
        spannableInfo.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(
                R.color.bg_blue)), 2, completeText.length()-1,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.tvCompleteProgress.setText(spannableInfo);
        // Only the exact string "0" counts as not complete, and only those rows get a click
        // handler; a recycled row bound to a completed task loses the handler it had. A null
        // value throws here.
        if (mData.get(position).getIsComplete().equals("0")){
            holder.tvGoComplete.setText("去完成");
            holder.tvGoComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at bind time, and the record is read from
                    // mData again on each tap. The listener must already be set, because it is
                    // called without a null check.
                    listener.clickItem(position,mData.get(position).getQuestNum());
                }
            });
        }else {
            holder.tvGoComplete.setText("已完成");
            holder.tvGoComplete.setOnClickListener(null);
        }
        holder.tvYoutayAmount.setText(mContext.getResources().getString(R.string.youtay_task_amount,mData.get(position).getRewardBean()));
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty, so no row is bound against a null list.
        return mData != null ? mData.size() : 0;
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does not search the view
     * tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llTask;
        private ImageView imgTaskIcon;
        private TextView tvTaskName;
        private TextView tvCompleteProgress;
        private TextView tvGoComplete;
        private TextView tvYoutayAmount;
        public int position;
        public TaskListModel model;
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            llTask = (LinearLayout)itemView.findViewById(R.id.ll_task);
            imgTaskIcon = (ImageView)itemView.findViewById(R.id.img_task_icon);
            tvTaskName = (TextView)itemView.findViewById(R.id.tv_task_name);
            tvCompleteProgress = (TextView)itemView.findViewById(R.id.tv_complete_progress);
            tvGoComplete = (TextView)itemView.findViewById(R.id.tv_go_complete);
            tvYoutayAmount = (TextView)itemView.findViewById(R.id.tv_youtay_amount);
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnItemListener(OnItemListener listener) {
        this.listener = listener;
    }

    private OnItemListener listener;

    public interface OnItemListener {
        void clickItem(int position,String questNum);
    }

    // Icon for a quest number, or 0 when the quest has no own icon
    public static int getResource(String questNum) {
        switch (questNum){
            case "S0001":
                return R.mipmap.tab_signin;
            case "S0003":
                return R.mipmap.tab_wechat;
            case "S0007":
                return R.mipmap.tab_invite;
            case "S0009":
                return R.mipmap.tab_download;
            case "S0010":
                return R.mipmap.tab_recharge;
            case "S0012":
                return R.mipmap.tab_game;
            case "S0013":
                return R.mipmap.tab_watchvideo;
            case "S0014":
                return R.mipmap.tab_shopping;
            case "S0018":
                return R.mipmap.tab_share;
        }
        return 0;
    }

}
