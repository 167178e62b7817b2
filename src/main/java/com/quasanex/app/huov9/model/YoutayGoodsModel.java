package com.quasanex.app.huov9.model;

/**
 * Whole reply of the 369GPM query/goodsId call.
 */
public class YoutayGoodsModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * A goods given as a task reward; isReal 1 virtual, 2 shipped.
     */
    public static class DataBean {

        private String goodsName;
        private String originalImg;
        private int integral;
        private String ptbPrice;
        private int isReal;

        public String getGoodsName() {
            return goodsName;
        }

        public String getOriginalImg() {
            return originalImg;
        }

        public int getIntegral() {
            return integral;
        }

        public String getPtbPrice() {
            return ptbPrice;
        }

        public int getIsReal() {
            return isReal;
        }
    }
}
