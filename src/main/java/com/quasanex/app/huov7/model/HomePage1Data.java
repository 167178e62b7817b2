/*
 * Maps the home reply into sections: each ad section is an AdListBean whose list holds AdImage
 * entries, and each game section reuses GameBeanList.DataBean with its count and list. Every
 * getter returns the field as stored, so a section missing from the reply comes back null rather
 * than empty, and each must be checked before its list is read.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/**
 * Whole reply of homepage.
 */
public class HomePage1Data {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The home sections: ad lists and game lists.
     */
    public static class DataBean {

        private AdListBean hometopper;
        private AdListBean texthome;
        private GameBeanList.DataBean newgame;
        private AdListBean homenewgame;
        private GameBeanList.DataBean hotgame;
        private AdListBean homehotgame;
        private GameBeanList.DataBean welfaregame;
        private AdListBean welfareslide;
        private GameBeanList.DataBean likegame;

        public AdListBean getHometopper() {
            return hometopper;
        }

        public AdListBean getTexthome() {
            return texthome;
        }

        public GameBeanList.DataBean getNewgame() {
            return newgame;
        }

        public AdListBean getHomenewgame() {
            return homenewgame;
        }

        public GameBeanList.DataBean getHotgame() {
            return hotgame;
        }

        public AdListBean getHomehotgame() {
            return homehotgame;
        }

        public GameBeanList.DataBean getWelfaregame() {
            return welfaregame;
        }

        public AdListBean getWelfareslide() {
            return welfareslide;
        }

        public GameBeanList.DataBean getLikegame() {
            return likegame;
        }

        /**
         * A list of home ads.
         */
        public static class AdListBean {

            /**
             * Null, not empty, when the section has no list key.
             */
            private List<AdImage> list;

            public List<AdImage> getList() {
                return list;
            }
        }
    }
}
