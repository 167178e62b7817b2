package com.quasanex.app.huov8.provider;

import android.support.annotation.NonNull;

import com.quasanex.app.huov7.provider.RecordLogViewProvider;
import com.quasanex.app.huov8.model.ScoreRecordBean;

/**
 * A score record (discount_account/score_record_list, type 1): what it was for, when, and the
 * beans gained or spent.
 */
public class ScoreRecordViewProvider extends RecordLogViewProvider<ScoreRecordBean> {

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ScoreRecordBean record) {
        holder.show(record.getLogDesc(), record.getCreateTime(), (record.getBeans() > 0 ? "+" : "") + record.getBeans());
    }
}
