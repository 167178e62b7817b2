package com.quasanex.app.huov8.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.model.ScoreRecordBean;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A score record (discount_account/score_record_list, type 1): what it was for, when, and the
 * beans gained or spent.
 */
public class ScoreRecordViewProvider extends ItemViewProvider<ScoreRecordBean, ScoreRecordViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_record_log, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ScoreRecordBean record) {
        holder.tvTitle.setText(record.getLogDesc());
        holder.tvTime.setText(record.getCreateTime());
        holder.tvAmount.setText((record.getBeans() > 0 ? "+" : "") + record.getBeans());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvAmount;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvAmount = (TextView) itemView.findViewById(R.id.tv_amount);
        }
    }
}
