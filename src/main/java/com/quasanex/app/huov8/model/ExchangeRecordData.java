/*
 * Models one page of goods exchange orders. Its row type reuses ExchangeRecordBean's name,
 * quantity, beans and time and adds the order's delivery and shipping fields, so one row object
 * serves both the list and the order detail.
 */
package com.quasanex.app.huov8.model;

import java.util.List;

/**
 * Data of user/goods/list and discount_account/score_record_list: one page of exchange records.
 */
public class ExchangeRecordData {

    private int count;
    /**
     * Only the rows of this page; count is the total given alongside.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One goods exchange order; create_time is in seconds. Serializable for Intents.
     */
    public static class ListBean extends ExchangeRecordBean {

        private String order_id;
        private String address;
        private String mobile;
        private String note;
        private int is_real;
        private int shippingstatus;

        public String getOrder_id() {
            return order_id;
        }

        public String getAddress() {
            return address;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNote() {
            return note;
        }

        public int getIs_real() {
            return is_real;
        }

        public int getShippingstatus() {
            return shippingstatus;
        }
    }
}
