package com.quasanex.app.huov7.sharesdk;

/**
 * Event: the share option picked; 1-5 a platform, 6 copy the link.
 */
public class ShareOptionEvent {

    public int type;
}
