package com.quasanex.app.huov8.provider;

import android.support.annotation.NonNull;
import android.view.View;

import com.quasanex.app.huov7.provider.RecordLogViewProvider;
import com.quasanex.app.huov8.model.ExchangeRecordData;
import com.quasanex.app.huov8.ui.GoodsExchangeDetailActivity;

/**
 * A goods exchange order in the record history: "goodsname*num", when, and the beans it cost. A
 * tap opens the order's detail.
 */
public class GoodsExchangeRecordViewProvider extends RecordLogViewProvider<ExchangeRecordData.ListBean> {

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final ExchangeRecordData.ListBean record) {
        holder.show(record.getGoodsname() + "*" + record.getNum(), time(record.getCreate_time()), "-" + record.getIntegral());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsExchangeDetailActivity.start(v.getContext(), record);
            }
        });
    }
}
