package com.quasanex.app.huov7.model;

import java.util.List;

/**
 * A coupon (代金券) of a game: its value, when it can be used, how many are left, and whether the
 * member has taken one.
 */
public class CouponBean {

    private String couponid;
    private String gamename;
    private String title;
    private String money;
    private String content;
    private int remain;
    private int total;
    private int got;

    public String getCouponid() {
        return couponid;
    }

    public String getGamename() {
        return gamename;
    }

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public String getContent() {
        return content;
    }

    public int getRemain() {
        return remain;
    }

    public int getTotal() {
        return total;
    }

    /** 1 once the member has taken one. */
    public int getGot() {
        return got;
    }

    /**
     * Whole reply of coupon/detail and user/coupon/add.
     */
    public static class Detail {

        private CouponBean data;

        public CouponBean getData() {
            return data;
        }
    }

    /**
     * Whole reply of game/couponlist: a page of a game's coupons.
     */
    public static class Page {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private List<CouponBean> list;

            public List<CouponBean> getList() {
                return list;
            }
        }
    }
}
