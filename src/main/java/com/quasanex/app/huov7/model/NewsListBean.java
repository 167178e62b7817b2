package com.quasanex.app.huov7.model;

import java.util.List;

/**
 * Whole reply of news/list: a page of news.
 */
public class NewsListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * A page of news.
     */
    public static class DataBean {

        private List<ListBean> list;
        private int count;

        public List<ListBean> getList() {
            return list;
        }

        public int getCount() {
            return count;
        }

        /**
         * One news item; its page is news/webdetail/{id}.
         */
        public static class ListBean {

            private String id;
            private String title;
            private String gamename;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getGamename() {
                return gamename;
            }
        }
    }
}
