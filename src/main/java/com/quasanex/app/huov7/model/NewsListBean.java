package com.quasanex.app.huov7.model;

/**
 * Holder of a news list.
 */
public class NewsListBean {

    /**
     * A page of news.
     */
    public static class DataBean {

        /**
         * One news item.
         */
        public static class ListBean {
        }
    }
}
