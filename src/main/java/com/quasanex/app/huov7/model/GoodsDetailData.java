/*
 * Wraps one goods record under data; every member has only a getter, and data stays null when the
 * reply lacks it, so getData() needs a null check before any field is read.
 */
package com.quasanex.app.huov7.model;

/**
 * Whole reply of goods/detail.
 */
public class GoodsDetailData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * One goods of the points shop.
     */
    public static class DataBean {

        private String goodsid;
        private String goodsname;
        private String goods_content;
        /**
         * An int, while market_price is a String, so the two can't be compared without parsing the
         * price.
         */
        private int integral;
        private int is_real;
        /**
         * Items still available; for example, remain 30 with exchanged 70 makes a stock of 100.
         */
        private int remain;
        private int exchanged;
        private String original_img;
        private String market_price;

        public String getGoodsid() {
            return goodsid;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public String getGoods_content() {
            return goods_content;
        }

        public int getIntegral() {
            return integral;
        }

        public int getIs_real() {
            return is_real;
        }

        public int getRemain() {
            return remain;
        }

        /** Items already exchanged; with remain, the whole stock. */
        public int getExchanged() {
            return exchanged;
        }

        public String getOriginal_img() {
            return original_img;
        }

        public String getMarket_price() {
            return market_price;
        }
    }
}
