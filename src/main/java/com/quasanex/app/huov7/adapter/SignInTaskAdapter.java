package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.game.sdk.model.TaskListModel;
import com.quasanex.app.huov7.R;

/**
 * The sign-ins of the month as a grid: the n-th cell is the n-th sign-in with its reward from the
 * task's perReward; the cells up to the count signed so far are marked.
 */
public class SignInTaskAdapter extends RecyclerView.Adapter<SignInTaskAdapter.ViewHolder> {
    private final Context context;
    private String[] rewards;
    private int signed;

    public SignInTaskAdapter(Context context, TaskListModel task) {
        this.context = context;
        setData(task, Integer.valueOf(task.getComDegree().substring(0, task.getComDegree().indexOf("/"))));
    }

    /** Shows {@code task}'s rewards with its first {@code signed} sign-ins marked. */
    public void setData(TaskListModel task, Integer signed) {
        rewards = task.getQuestExt().getPerReward().split(",");
        this.signed = signed;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sign_in_task, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        boolean done = position < signed;
        holder.tvDay.setText(context.getString(R.string.sign_day, position + 1));
        holder.tvReward.setText(done ? context.getString(R.string.signed) : "+" + rewards[position]);
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, done ? R.color.bg_blue : R.color.divider));
    }

    @Override
    public int getItemCount() {
        return rewards.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDay;
        TextView tvReward;

        ViewHolder(View itemView) {
            super(itemView);
            tvDay = (TextView) itemView.findViewById(R.id.tv_day);
            tvReward = (TextView) itemView.findViewById(R.id.tv_reward);
        }
    }
}
