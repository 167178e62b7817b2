package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;

import com.quasanex.app.huov7.model.RecordLogModel;

/**
 * A bean log entry (query/beanlogs): what it was for, when, and the beans gained or spent.
 */
public class ChargeRecordAdapter extends RecordLogViewProvider<RecordLogModel> {

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RecordLogModel log) {
        holder.show(log.getLogDesc(), log.getCreateTime(), (log.getBeans() > 0 ? "+" : "") + log.getBeans());
    }
}
