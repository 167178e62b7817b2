package com.quasanex.app.huov9.model;

import java.util.List;

/**
 * Whole reply of the 369GPM query/guestRecos call, also the home guess-you-like item.
 */
public class GuessLikeModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One recommended game.
     */
    public static class DataBean {
    }
}
