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

        private String gameId;
        private String gameName;
        private String icon;
        private String oneWord;

        public String getGameId() {
            return gameId;
        }

        public String getGameName() {
            return gameName;
        }

        public String getIcon() {
            return icon;
        }

        public String getOneWord() {
            return oneWord;
        }
    }
}
