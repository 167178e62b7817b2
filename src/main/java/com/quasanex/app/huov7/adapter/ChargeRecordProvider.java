package com.quasanex.app.huov7.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.ChargeRecordListBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A recharge record (user/recharge/rclist): how it was paid and how much, when, and the coins it
 * brought. The type is the wallet's record index: 0 charge records (coins in), 1 spend records.
 */
public class ChargeRecordProvider extends ItemViewProvider<ChargeRecordListBean.DataBean, ChargeRecordProvider.ViewHolder> {
    private final int type;

    public ChargeRecordProvider(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_record_log, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ChargeRecordListBean.DataBean record) {
        holder.tvTitle.setText(record.getPaytype() + "充值 " + record.getMoney() + "元");
        // create_time is in seconds.
        holder.tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(record.getCreate_time() * 1000L)));
        holder.tvAmount.setText((type == 0 ? "+" : "-") + record.getPtb_cnt() + "钛币");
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
