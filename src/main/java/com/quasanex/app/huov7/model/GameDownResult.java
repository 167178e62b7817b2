package com.quasanex.app.huov7.model;

import java.util.List;

/**
 * Data of game/down: the download addresses and the download count.
 */
public class GameDownResult {

    private int downcnt;
    private List<GameDown> list;

    public int getDowncnt() {
        return downcnt;
    }

    public List<GameDown> getList() {
        return list;
    }

    /**
     * One download address; type "1" is a direct package link.
     */
    public static class GameDown {

        private String type;
        private String url;

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
