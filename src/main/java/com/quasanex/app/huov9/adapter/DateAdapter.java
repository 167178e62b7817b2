/*
 * Renders one month of daily sign-in cells, one per day from 1 to the current month's last day.
 * Cells mark today, the days already signed according to the local sign record store, and the
 * reward text for signed days. Tapping a cell first notifies an optional OnSignedSuccess callback
 * and then checks the day. For today, the fragment submits a sign unless a record for today
 * exists; earlier and later days show a toast. setDateData swaps the task list that supplies the
 * reward strings and redraws all cells.
 */
package com.quasanex.app.huov9.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov9.db.DBOpenHelper;
import com.quasanex.app.huov9.db.DateSignDao;
import com.quasanex.app.huov9.impl.OnSignedSuccess;
import com.quasanex.app.huov9.model.SignDateModel;
import com.quasanex.app.huov9.ui.fragment.YoutayTaskFragment;
import com.quasanex.app.huov9.util.DateUtil;
import com.game.sdk.log.T;
import com.game.sdk.model.TaskListModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.ViewHolder>  {

    private Context context;
    /**
     * Filled in the constructor with one entry per day: days holds 1 through maxDay, and status
     * starts with a false value for each day.
     */
    private List<Integer> days = new ArrayList<>();
    private List<Boolean> status = new ArrayList<>();
    /**
     * Number of days in the current month, fixed at construction, so the grid size does not change
     * while the adapter lives.
     */
    private final int maxDay;
    private DateSignDao dao;
    List<TaskListModel> task;
    private OnSignedSuccess onSignedSuccess;
    private final YoutayTaskFragment fragment;


    public DateAdapter(Context context, List<TaskListModel> task, YoutayTaskFragment fragment) {
        this.context = context;
        this.task = task;
        this.fragment = fragment;
        dao = new DateSignDao(context);
        maxDay = DateUtil.getCurrentMonthLastDay();
        // For a 30-day month this gives days 1 to 30 and 30 status entries, and getItemCount
        // returns 30.
        for (int i = 0; i < maxDay; i++) {
            days.add(i+1);
            status.add(false);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root layout params from the XML are not applied
        // to the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_date_sign, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Log.w(DBOpenHelper.TAG, "onBindViewHolder: "+position);
        Log.w("-", "DateAdapter: "+new Gson().toJson(task) );
        holder.itemView.setTag(position);
        holder.tvDate.setText("" + days.get(position));
        //从日历信息中获取当前日期
        int select = DateUtil.getCurrentDay() - 1;
        if (select == position) {
            holder.ivStatus.setVisibility(View.VISIBLE);
            holder.tvDate.setBackgroundResource(R.drawable.bg_sign_in);
            holder.tvDate.setTextColor(ContextCompat.getColor(context,R.color.bg_blue));
        } else {
            // INVISIBLE keeps the icon's space, so non-today cells keep the same layout as today's
            // cell.
            holder.ivStatus.setVisibility(View.INVISIBLE);
            holder.tvDesc.setText("");
            holder.tvDate.setBackgroundResource(R.drawable.bg_date_other);
            holder.tvDate.setTextColor(ContextCompat.getColor(context,R.color.color_c7));
        }
        // 查找该日期的签到记录，找到后显示已签到样式和奖励
        for (int i = 0; i < dao.getSignDate().size(); i++) {
            Log.w(DBOpenHelper.TAG, " dao:"+dao.getSignDate().size() +", position:"+position );
            // Dates are compared as strings, so a stored record matches only if it holds the day
            // without padding, e.g. 7 rather than 07.
            if (!dao.getSignDate().get(i).getDate().equals((position + 1) + "")) {
                holder.tvDesc.setText("");
                holder.tvDate.setBackgroundResource(select == position ? R.drawable.bg_sign_in : R.drawable.bg_date_other);
            } else {
                Log.w(DBOpenHelper.TAG, "onBindViewHolder: date:"+ dao.getSignDate().get(i).getDate()+", position:"+position+", tag:"+holder.itemView.getTag());
                holder.tvDate.setBackgroundResource(R.mipmap.date_sign);
                holder.tvDate.setText("");
                holder.tvDate.setTextColor(ContextCompat.getColor(context,R.color.white));
                if (task != null) {
                    for (TaskListModel listModel:task) {
                        if (listModel.getQuestNum().equals("S0001")){
                            // The reward comes from the S0001 task's comma-separated per-reward
                            // list, at index i, the match's position among the stored records.
                            // With rewards 5,10,15 and the match as the second record, the cell
                            // shows 10.
                            holder.tvDesc.setText(listModel.getQuestExt().getPerReward().split(",")[i]);
                        }
                    }
                }
                // Stopping here keeps later, non-matching records from resetting the signed style.
                break;
            }
        }

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the date checks, so it fires even for days that cannot
                // be signed.
                if (onSignedSuccess != null) {
                    onSignedSuccess.onSignedSuccess(position, holder.tvDate);
                }
                int currentDay = DateUtil.getCurrentDay() - 1;
                if (currentDay == position) {
                    // Records are read again at click time, so a sign saved since this cell was
                    // bound is seen.
                    DateSignDao dao = new DateSignDao(context);
                    for (SignDateModel model : dao.getSignDate()) {
                        Log.w(DBOpenHelper.TAG, "obtainData: "+model.getDate()+", "+model.getDeadline() );
                        // A record holding today's day number means today is already signed, so a
                        // toast is shown and submission is skipped.
                        if (model.getDate().equals(""+DateUtil.getCurrentDay())){
                            T.s(context,"今日已签到!");
                            return;
                        }
                    }
                    fragment.submitDateSign();
                } else if (currentDay > position) {
                    T.s(context,"亲~~不能补签哦!");
                } else {
                    T.s(context,"亲~~还不到签到日期哦!");
                }
            }
        });
    }

    /**
     * Replaces the task list and redraws every cell, so the reward texts follow the new tasks.
     */
    public void setDateData(List<TaskListModel> task) {
        this.task = task;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    public void setOnSignedSuccess(OnSignedSuccess onSignedSuccess) {
        this.onSignedSuccess = onSignedSuccess;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
