/*
 * Holds the parsed reply of the home recommendations call: one data object with a banner block of
 * recommended games and a list of topics, each topic carrying its own games. No field has a
 * setter, so values come from whatever builds the object from the reply, and BannerBean.setFrom is
 * the only member that changes one afterwards. The banner's games and a topic's games are two
 * different nested classes that share the simple name ListBean, so imports must pick the right
 * one.
 */
package com.quasanex.app.huov9.model;

import java.util.List;

/**
 * Whole reply of the 369GPM query/homeRecos call.
 */
public class HomeSpecialModel {

    /**
     * Stays null until filled, and getData hands it back unchanged, so callers must handle a reply
     * without data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The recommended games and the topics of the home tab.
     */
    public static class DataBean {

        private BannerBean banner;
        private List<TopicsBean> topics;

        public BannerBean getBanner() {
            return banner;
        }

        public List<TopicsBean> getTopics() {
            return topics;
        }

        /**
         * The recommended games; shown when isTop is 2.
         */
        public static class BannerBean {

            private int isTop;
            private List<ListBean> list;

            public int getIsTop() {
                return isTop;
            }

            public List<ListBean> getList() {
                return list;
            }

            /** Takes the other's games, so that one RecommendProvider shows new data. */
            public void setFrom(BannerBean other) {
                // Copies the reference, not the list: both beans then share one list object, and a
                // null other throws here before anything changes.
                isTop = other.isTop;
                list = other.list;
            }

            /**
             * One recommended game.
             */
            public static class ListBean {

                /**
                 * An int here, while GuessLikeModel keeps its gameId as a String.
                 */
                private int gameId;
                private String gameName;
                private String icon;
                private String oneWord;
                /**
                 * Popularity and size stay as text that nothing here parses, and only the banner's
                 * games carry popularity.
                 */
                private String popularity;
                private String size;

                public int getGameId() {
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

                public String getPopularity() {
                    return popularity;
                }

                public String getSize() {
                    return size;
                }
            }
        }

        /**
         * A topic and its games; shown when isTop is 3.
         */
        public static class TopicsBean {

            private int id;
            /**
             * Each topic has its own isTop, separate from the banner's, so whether each block
             * shows is decided by its own value.
             */
            private int isTop;
            private String title;
            private String icon;
            private int iconAppId;
            private List<ListBean> list;

            public int getId() {
                return id;
            }

            public int getIsTop() {
                return isTop;
            }

            public String getTitle() {
                return title;
            }

            public String getIcon() {
                return icon;
            }

            public int getIconAppId() {
                return iconAppId;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * One game of a topic.
             */
            public static class ListBean {

                private int gameId;
                private String gameName;
                private String icon;
                private String oneWord;
                private String size;
                /**
                 * Topic games carry type where banner games carry popularity; otherwise the two
                 * ListBean classes hold the same fields.
                 */
                private String type;

                public int getGameId() {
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

                public String getSize() {
                    return size;
                }

                public String getType() {
                    return type;
                }
            }
        }
    }
}
