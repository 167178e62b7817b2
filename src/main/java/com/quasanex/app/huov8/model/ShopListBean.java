/*
 * Models one page of game account listings: data holds the total count and this page's rows. Each
 * row carries the fields the list providers show, plus the id they open.
 */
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
         * One game account listing; status 1 on sale, 2 sold.
         */
        public static class ListBean {
            /**
             * Listing id; DealNewSaleItemViewProvider and MineBuyItemProvider pass it to
             * GoodsDetailActivity.start or wrap it in a GoodsDetailEvent.
             */
            private int id;
            private String gamename;
            private String icon;
            private String servername;
            private String mg_mem_id;
            private String title;
            /**
             * Kept as text and shown after a ¥ sign unchanged, so "30.00" displays as ¥30.00.
             */
            private String total_price;
            /**
             * DealNewSaleItemViewProvider reads 2 as sold and any other value as on sale, and
             * ignores this field when it is built with a fixed nonzero status.
             */
            private int status;

            public int getId() {
                return id;
            }

            public String getGamename() {
                return gamename;
            }

            public String getIcon() {
                return icon;
            }

            public String getServername() {
                return servername;
            }

            public String getMg_mem_id() {
                return mg_mem_id;
            }

            public String getTitle() {
                return title;
            }

            public String getTotal_price() {
                return total_price;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
