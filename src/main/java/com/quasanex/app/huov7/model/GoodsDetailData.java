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
        private int integral;
        private int is_real;
        private int remain;
        private String original_img;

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

        public String getOriginal_img() {
            return original_img;
        }
    }
}
