package com.quasanex.app.huov8.model;

import com.quasanex.app.huov7.model.GameBean;

import java.util.List;

/**
 * Whole reply of deal/account/game_list.
 */
public class MyGameBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * One page of games and the total count; also the data of deal/account/get_games.
     */
    public static class DataBean {

        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One game of the list; a GameBean, so providers of games show it too.
         */
        public static class ListBean extends GameBean {
        }
    }
}
