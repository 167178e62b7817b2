package com.quasanex.app.huov7.model;

/**
 * Request of game/down: the game whose download addresses are asked for.
 */
public class GameDownRequestBean {

    private String gameid;

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }
}
