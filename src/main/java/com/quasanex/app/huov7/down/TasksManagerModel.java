package com.quasanex.app.huov7.down;

/**
 * One download task: the game it fetches, where from, and its download id and speed.
 */
public class TasksManagerModel {

    private int id;
    private String gameId;
    private String gameName;
    private String gameIcon;
    private String gameSize;
    private String gameType;
    private int onlyWifi;
    private String url;
    private String downcnt;
    private int speed;

    public int getId() {
        return id;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public String getGameSize() {
        return gameSize;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setOnlyWifi(int onlyWifi) {
        this.onlyWifi = onlyWifi;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDowncnt(String downcnt) {
        this.downcnt = downcnt;
    }

    public int getSpeed() {
        return speed;
    }
}
