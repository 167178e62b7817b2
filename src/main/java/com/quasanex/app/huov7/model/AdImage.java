package com.quasanex.app.huov7.model;

/**
 * One home ad entry; type "1" opens url, "2"/"3"/"4" open the game, gift or coupon with id target.
 */
public class AdImage {

    private String name;
    private String content;
    private String type;
    private int target;
    private String url;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public int getTarget() {
        return target;
    }

    public String getUrl() {
        return url;
    }
}
