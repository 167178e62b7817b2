package com.quasanex.app.huov7.sharesdk;

/**
 * What to share and on which platform.
 */
public class ShareDataEvent {

    public String text;
    public String title;
    public String titleUrl;
    public String url;
    public String platform;
    public int resouceId;
}
