package com.quasanex.app.huov7.model;

import java.util.List;

/**
 * A member's comment on a game with the score given.
 */
public class CommentBean {

    private String nickname;
    private String content;
    private int score;
    private long create_time;

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public int getScore() {
        return score;
    }

    public long getCreate_time() {
        return create_time;
    }

    /**
     * Whole reply of game/commentlist: a page of a game's comments, newest first, with the game's
     * score and the number of comments it rests on.
     */
    public static class Page {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private List<CommentBean> list;
            private int count;
            private float total_score;

            public List<CommentBean> getList() {
                return list;
            }

            public int getCount() {
                return count;
            }

            public float getTotal_score() {
                return total_score;
            }
        }
    }
}
