package com.quasanex.app.huov8.model;

import java.util.List;

/**
 * Whole reply of deal/account/list.
 */
public class ShopListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * One page of listings and the total count; also the data of buy_list and sell_list.
     */
    public static class DataBean {

        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One game account listing.
         */
        public static class ListBean {
        }
    }
}
