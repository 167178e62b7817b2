package com.quasanex.app.huov7.adapter;

import android.support.annotation.NonNull;

import com.quasanex.app.huov7.model.ChargeRecordListBean;
import com.quasanex.app.huov7.provider.RecordLogViewProvider;

/**
 * A recharge record (user/recharge/rclist): how it was paid and how much, when, and the coins it
 * brought. The type is the wallet's record index: 0 charge records (coins in), 1 spend records.
 */
public class ChargeRecordProvider extends RecordLogViewProvider<ChargeRecordListBean.DataBean> {
    private final int type;

    public ChargeRecordProvider(int type) {
        this.type = type;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ChargeRecordListBean.DataBean record) {
        holder.show(record.getPaytype() + "充值 " + record.getMoney() + "元", time(record.getCreate_time()),
                (type == 0 ? "+" : "-") + record.getPtb_cnt() + "钛币");
    }
}
