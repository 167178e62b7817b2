package com.quasanex.app.huov8.model;

import java.io.Serializable;
import java.util.List;

/**
 * Data of user/goods/list and discount_account/score_record_list: one page of exchange records.
 */
public class ExchangeRecordData {

    private int count;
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
    public static class ListBean implements Serializable {

        private String order_id;
        private long create_time;
        private String goodsname;
        private int num;
        private int integral;
        private String address;
        private String mobile;
        private String note;
        private int is_real;
        private int shippingstatus;

        public String getOrder_id() {
            return order_id;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public int getNum() {
            return num;
        }

        public int getIntegral() {
            return integral;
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
