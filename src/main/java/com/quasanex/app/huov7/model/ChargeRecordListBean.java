/*
 * Read-only shapes: every member has only a getter, so values arrive only by being filled from
 * outside, such as by a parser matching these snake_case field names to the reply's keys.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/**
 * Data of user/recharge/rclist: one page of recharge records and the total count.
 */
public class ChargeRecordListBean {

    private int count;
    /**
     * Null, not empty, when the reply has no list; count covers all pages, so it can exceed
     * list.size().
     */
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
        private String order_id;
        private String money;
        private String ptb_cnt;
        private String paytype;
        private long create_time;

        public String getOrder_id() {
            return order_id;
        }

        public String getMoney() {
            return money;
        }

        public String getPtb_cnt() {
            return ptb_cnt;
        }

        public String getPaytype() {
            return paytype;
        }

        public long getCreate_time() {
            return create_time;
        }
    }
}
