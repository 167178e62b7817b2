package com.quasanex.app.huov7.model;

/**
 * One gift the member holds: the game, the gift and its code.
 */
public class GiftListItem {

    private String gamename;
    private String icon;
    private String title;
    private String content;
    private String code;

    public String getGamename() {
        return gamename;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCode() {
        return code;
    }
}
