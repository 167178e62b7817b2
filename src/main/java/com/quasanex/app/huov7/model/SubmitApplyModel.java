/*
 * Mutable holder for a member id, a mobile number and a game id. Each starts null, and setters
 * store values unchanged.
 */
package com.quasanex.app.huov7.model;

public class SubmitApplyModel {

    private String memId;  //会员ID
    /**
     * The number is kept as plain text with no format check.
     */
    private String memMoblie;  //手机号
    private String gameId;  //游戏ID

    public String getMemId() {
        return memId;
    }

    public void setMemId(String memId) {
        this.memId = memId;
    }

    public String getMemMoblie() {
        return memMoblie;
    }

    public void setMemMoblie(String memMoblie) {
        this.memMoblie = memMoblie;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }
}
