package com.quasanex.app.huov7.model;

import java.util.List;

/**
 * Holder of a plain game list; also the whole reply of game/list.
 */
public class GameBeanList {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * A list of games; from game/list, one page and the total count.
     */
    public static class DataBean {

        private int count;
        private List<GameBean> list;

        public int getCount() {
            return count;
        }

        public List<GameBean> getList() {
            return list;
        }

        public void setList(List<GameBean> list) {
            this.list = list;
        }
    }
}
