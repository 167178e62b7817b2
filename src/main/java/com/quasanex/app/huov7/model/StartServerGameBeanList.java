package com.quasanex.app.huov7.model;

import java.util.List;

/**
 * Whole reply of game/serverlist: one page of server openings and the total count.
 */
public class StartServerGameBeanList {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * One page of server openings.
     */
    public static class DataBean {

        private int count;
        private List<StartServerGameBean> list;

        public int getCount() {
            return count;
        }

        public List<StartServerGameBean> getList() {
            return list;
        }
    }
}
