package com.quasanex.app.huov9.model;

import java.util.List;

/**
 * Whole reply of the 369GPM query/navigate call.
 */
public class HomeTableModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The home banners and navigation entries.
     */
    public static class DataBean {

        private List<BannersBean> banners;
        private List<NavigationsBean> navigations;

        public List<BannersBean> getBanners() {
            return banners;
        }

        public List<NavigationsBean> getNavigations() {
            return navigations;
        }

        /**
         * One banner; targetId is the game it opens.
         */
        public static class BannersBean {

            private String slidePic;
            private int targetId;

            public String getSlidePic() {
                return slidePic;
            }

            public int getTargetId() {
                return targetId;
            }
        }

        /**
         * One navigation entry; func is its code FN001 to FN005.
         */
        public static class NavigationsBean {

            private String func;
            private String name;
            private String img;
            private String speciallist;

            public String getFunc() {
                return func;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getSpeciallist() {
                return speciallist;
            }
        }
    }
}
