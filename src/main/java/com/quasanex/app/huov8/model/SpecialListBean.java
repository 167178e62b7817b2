package com.quasanex.app.huov8.model;

import com.quasanex.app.huov9.model.HomeSpecialModel;

import java.util.List;

/**
 * Whole reply of game/speciallist.
 */
public class SpecialListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * One page of specials and the total count.
     */
    public static class DataBean {

        private int count;
        private List<ListBeanX> list;

        public int getCount() {
            return count;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        /**
         * One special: a topic row, as the home tab's.
         */
        public static class ListBeanX extends HomeSpecialModel.DataBean.TopicsBean {
        }
    }
}
