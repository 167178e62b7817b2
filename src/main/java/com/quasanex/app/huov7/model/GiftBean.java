package com.quasanex.app.huov7.model;

import java.util.List;

/**
 * A gift of a game: what it holds, how many are left of how many, and the member's code once
 * taken.
 */
public class GiftBean {

    private String giftid;
    private String gamename;
    private String title;
    private String content;
    private int remain;
    private int total;
    private String code;

    public String getGiftid() {
        return giftid;
    }

    public String getGamename() {
        return gamename;
    }

    public String getTitle() {
        return title;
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

    public String getCode() {
        return code;
    }

    /**
     * Whole reply of gift/detail and user/gift/add.
     */
    public static class Detail {

        private GiftBean data;

        public GiftBean getData() {
            return data;
        }
    }

    /**
     * Whole reply of game/giftlist: a page of a game's gifts.
     */
    public static class Page {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private List<GiftBean> list;

            public List<GiftBean> getList() {
                return list;
            }
        }
    }
}
