package com.quasanex.app.huov7.model;

import java.util.List;

/**
 * Data of user/recharge/rclist: one page of recharge records and the total count.
 */
public class ChargeRecordListBean {

    private int count;
    private List<DataBean> list;

    public int getCount() {
        return count;
    }

    public List<DataBean> getList() {
        return list;
    }

    /**
     * One recharge record.
     */
    public static class DataBean {
    }
}
