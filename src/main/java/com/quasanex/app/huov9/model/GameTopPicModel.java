package com.quasanex.app.huov9.model;

import java.util.List;

/**
 * Whole reply of the query/gameTopic call: the game categories.
 */
public class GameTopPicModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One game category.
     */
    public static class DataBean {

        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
