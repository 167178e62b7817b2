package com.quasanex.app.huov7.model;

import java.util.List;

/**
 * Holder of a plain game list.
 */
public class GameBeanList {

    /**
     * A list of games.
     */
    public static class DataBean {

        private List<GameBean> list;

        public List<GameBean> getList() {
            return list;
        }

        public void setList(List<GameBean> list) {
            this.list = list;
        }
    }
}
