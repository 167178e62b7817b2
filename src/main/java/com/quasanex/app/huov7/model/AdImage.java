package com.quasanex.app.huov7.model;

/**
 * One home ad entry (a text, or an image slide); type "1" opens url, "2"/"3"/"4" open the game, gift or coupon with id target.
 */
public class AdImage {

    private String name;
    private String content;
    private String type;
    private int target;
    private String url;
    private String image;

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

    public String getImage() {
        return image;
    }
}
