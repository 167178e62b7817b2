/*
 * Builds the order rows for a multitype list, with views bound by ButterKnife. The time goes
 * through RecordLogViewProvider's formatting, so it reads the same as in the record lists, and the
 * shipping code picks its label from a fixed table.
 */
package com.quasanex.app.huov7.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.provider.RecordLogViewProvider;
import com.quasanex.app.huov8.model.ExchangeRecordData;
import com.quasanex.app.huov8.ui.GoodsExchangeDetailActivity;

import me.drakeet.multitype.ItemViewProvider;

/**
 * One of my exchange orders: "goodsname*num", when, the beans paid and the shipping status. A tap
 * opens the order's detail.
 */
public class GoodsExchangeRecordProvider extends ItemViewProvider<ExchangeRecordData.ListBean, GoodsExchangeRecordProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_goods_exchange_record, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final ExchangeRecordData.ListBean record) {
        // Joins name and quantity with "*", so an order with num 2 shows "name*2".
        holder.tvGoodsName.setText(record.getGoodsname() + "*" + record.getNum());
        holder.tvTime.setText(RecordLogViewProvider.time(record.getCreate_time()));
        holder.tvPrice.setText(record.getIntegral() + "钛豆");
        // The same labels as the order's detail: 1 not shipped, 2 shipped, 3 shipping failed.
        String[] status = {"", "未发货", "已发货", "发货失败"};
        int shipping = record.getShippingstatus();
        // Index 0 is a blank slot, so codes map straight to positions. Any code outside 1 to 3,
        // such as 0 or 4, shows an empty label instead of reading past the array.
        holder.tvStatus.setText(shipping >= 1 && shipping <= 3 ? status[shipping] : "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // record is final so this listener can capture it. Each bind sets a fresh
                // listener, so a recycled row opens its current order.
                GoodsExchangeDetailActivity.start(v.getContext(), record);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields from the inflated row, so those ids must exist in
            // item_goods_exchange_record.
            ButterKnife.bind(this, itemView);
        }
    }
}
