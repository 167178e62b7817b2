package com.quasanex.app.huov7.model;

/**
 * A server opening of a game; starttime is in seconds.
 */
public class StartServerGameBean {

    private String sername;
    private String starttime;

    public String getSername() {
        return sername;
    }

    public String getStarttime() {
        return starttime;
    }
}
