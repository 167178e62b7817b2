package com.quasanex.app.huov7.model;

/**
 * A server opening of a game: the game with the server's name; starttime is in seconds.
 */
public class StartServerGameBean extends GameBean {

    private String sername;
    private String starttime;

    public String getSername() {
        return sername;
    }

    public String getStarttime() {
        return starttime;
    }
}
