package com.quasanex.app.huov7.model;

import java.util.List;

/**
 * A game as game/detail, game/list and the home lists give it.
 */
public class GameBean {

    private String gameid;
    private String gamename;
    private String icon;
    private String size;
    private String desc;
    private String oneword;
    private String type;
    private List<String> image;
    private float mem_rate;
    private TotalScore total_score;
    private List<Msg> msg;
    private List<StartServerGameBean> serlist;
    private int isbook;
    private String vername;
    private String systemname;
    private String updatecontent;

    public String getGameid() {
        return gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSize() {
        return size;
    }

    public String getDesc() {
        return desc;
    }

    public String getOneword() {
        return oneword;
    }

    public String getType() {
        return type;
    }

    public List<String> getImage() {
        return image;
    }

    public float getMem_rate() {
        return mem_rate;
    }

    public TotalScore getTotal_score() {
        return total_score;
    }

    public List<Msg> getMsg() {
        return msg;
    }

    public List<StartServerGameBean> getSerlist() {
        return serlist;
    }

    public void setIsbook(int isbook) {
        this.isbook = isbook;
    }

    public String getVername() {
        return vername;
    }

    public String getSystemname() {
        return systemname;
    }

    public String getUpdatecontent() {
        return updatecontent;
    }

    /**
     * A news headline of the game; id opens news/webdetail/{id}.
     */
    public static class Msg {

        public String title;
        public String id;
    }

    /**
     * The game's rating.
     */
    public static class TotalScore {

        private float total_score;

        public float getTotal_score() {
            return total_score;
        }
    }
}
