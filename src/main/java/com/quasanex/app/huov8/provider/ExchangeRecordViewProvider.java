/*
 * Turns an exchange record into the three texts of the shared record row: goodsname "Card", num 2
 * and integral 50 give "Card*2" and "-50", with create_time passed to the base class's time
 * helper.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.NonNull;

import com.quasanex.app.huov7.provider.RecordLogViewProvider;
import com.quasanex.app.huov8.model.ExchangeRecordBean;

/**
 * An exchange record: "goodsname*num", when, and the beans it cost.
 */
public class ExchangeRecordViewProvider extends RecordLogViewProvider<ExchangeRecordBean> {

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ExchangeRecordBean record) {
        holder.show(record.getGoodsname() + "*" + record.getNum(), time(record.getCreate_time()), "-" + record.getIntegral());
    }
}
