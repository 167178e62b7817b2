package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.RecordLogModel;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A bean log entry (query/beanlogs): what it was for, when, and the beans gained or spent.
 */
public class ChargeRecordAdapter extends ItemViewProvider<RecordLogModel, ChargeRecordAdapter.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_record_log, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RecordLogModel log) {
        holder.tvTitle.setText(log.getLogDesc());
        holder.tvTime.setText(log.getCreateTime());
        holder.tvAmount.setText((log.getBeans() > 0 ? "+" : "") + log.getBeans());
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
