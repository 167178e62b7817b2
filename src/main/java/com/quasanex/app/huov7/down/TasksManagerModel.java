/*
 * Plain mutable holder with no logic: each getter returns the field exactly as its setter last
 * stored it, and nothing here checks, derives or resets a value. A field never set keeps its Java
 * default, 0 for the ints and null for the strings, so a task built field by field carries no url,
 * path or id until the caller sets them.
 */
package com.quasanex.app.huov7.down;

/**
 * One download task: the game it fetches, where from and to, and its download id and speed. The
 * stored fields are the columns of the mine_game table (TasksManagerDBController).
 */
public class TasksManagerModel {

    /**
     * Stays 0 until setId is called; nothing in this class assigns it otherwise.
     */
    private int id;
    private String url;
    /**
     * Set only through setPath and never derived from url here, so the two can disagree if the
     * caller sets one alone.
     */
    private String path;
    private String gameId;
    private String gameName;
    private String gameIcon;
    private String gameSize;
    private String gameType;
    private String packageName;
    /**
     * Kept as an int rather than a boolean; the setter accepts any value without a range check.
     */
    private int onlyWifi;
    private int installed;
    private String downcnt;
    /**
     * Only held here: the class neither computes nor clears it, so it keeps whatever setSpeed last
     * stored.
     */
    private int speed;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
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

    public void setGameSize(String gameSize) {
        this.gameSize = gameSize;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getOnlyWifi() {
        return onlyWifi;
    }

    public void setOnlyWifi(int onlyWifi) {
        this.onlyWifi = onlyWifi;
    }

    public int getInstalled() {
        return installed;
    }

    public void setInstalled(int installed) {
        this.installed = installed;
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

    public void setSpeed(int speed) {
        this.speed = speed;
    }
}
