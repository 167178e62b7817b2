/*
 * Models the reply for one listed game account. data holds the game, the seller's sub-account and
 * server, the listing text, price and fee, a creation time, photo addresses and whether the viewer
 * may buy, plus a nested order state. All of it is read through getters only.
 */
package com.quasanex.app.huov8.model;

import java.util.List;

/**
 * Whole reply of deal/account/read.
 */
public class ShopAccountDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * A game account for sale; create_time is in seconds, is_self 1 may buy, 2 may not.
     */
    public static class DataBean {

        /**
         * An int here, while the gameid of a GameBean is read as a String and parsed where a
         * number is needed.
         */
        private int gameid;
        private String gamename;
        private String icon;
        private String mg_mem_id;
        private String servername;
        private String title;
        private String description;
        /**
         * Price and fee are Strings, so no arithmetic happens in this class; any formatting or
         * parsing is left to the reader of the value.
         */
        private String total_price;
        private String charge;
        private long create_time;
        private List<String> image;
        private int is_self;
        private OrderBean order;

        public int getGameid() {
            return gameid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getIcon() {
            return icon;
        }

        public String getMg_mem_id() {
            return mg_mem_id;
        }

        public String getServername() {
            return servername;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getCharge() {
            return charge;
        }

        public long getCreate_time() {
            return create_time;
        }

        public List<String> getImage() {
            return image;
        }

        public int getIs_self() {
            return is_self;
        }

        public OrderBean getOrder() {
            return order;
        }

        /**
         * Trade state of the listing; 2 means bought or sold.
         */
        public static class OrderBean {

            private int is_buy;
            private int is_sell;

            public int getIs_buy() {
                return is_buy;
            }

            public int getIs_sell() {
                return is_sell;
            }
        }
    }
}
