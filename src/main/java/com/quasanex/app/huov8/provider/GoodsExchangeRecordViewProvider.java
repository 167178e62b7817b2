package com.quasanex.app.huov8.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.model.ExchangeRecordData;
import com.quasanex.app.huov8.ui.GoodsExchangeDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A goods exchange order in the record history: "goodsname*num", when, and the beans it cost. A
 * tap opens the order's detail.
 */
public class GoodsExchangeRecordViewProvider extends ItemViewProvider<ExchangeRecordData.ListBean, GoodsExchangeRecordViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_record_log, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final ExchangeRecordData.ListBean record) {
        holder.tvTitle.setText(record.getGoodsname() + "*" + record.getNum());
        // create_time is in seconds.
        holder.tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(record.getCreate_time() * 1000L)));
        holder.tvAmount.setText("-" + record.getIntegral());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsExchangeDetailActivity.start(v.getContext(), record);
            }
        });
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
