package com.quasanex.app.huov8.model;

import java.util.List;

/**
 * Data of discount_account/score_record_list: one page of score records.
 */
public class ScoreRecordData {

    private int count;
    private List<ScoreRecordBean> list;

    public int getCount() {
        return count;
    }

    public List<ScoreRecordBean> getList() {
        return list;
    }
}
