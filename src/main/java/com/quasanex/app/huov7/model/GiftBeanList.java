package com.quasanex.app.huov7.model;

import java.util.List;

/**
 * Holder of the member's gift list.
 */
public class GiftBeanList {

    /**
     * Data of user/gift/list: the member's gifts.
     */
    public static class DataBean {

        private List<GiftListItem> list;

        public List<GiftListItem> getList() {
            return list;
        }
    }
}
