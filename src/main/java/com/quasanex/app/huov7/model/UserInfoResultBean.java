/*
 * Holds the member data that user/detail replies with. Nothing in the class sets its fields, so
 * each keeps its Java default (0, 0.0 or null) unless it is filled from the reply. Callers only
 * read it through the getters.
 */
package com.quasanex.app.huov7.model;

/**
 * Data of user/detail: the member's balances, profile and unread-message flags (also the
 * masked phone that user/passwd/find answers).
 */
public class UserInfoResultBean {

    /**
     * The balances are of different types (myintegral a double, ptbcnt a float, gold_convert_rate
     * an int), so anything that shows or combines them must format or convert each one on its own.
     */
    private double myintegral;
    private float ptbcnt;
    private int gold_convert_rate;
    private String nickname;
    private String mobile;
    private String email;
    private String portrait;
    private String ticket;
    /**
     * The unread-message markers are kept as raw ints. The caller decides how to read a value such
     * as 0 or 1.
     */
    private int sys_newmsg;
    private int act_newmsg;

    public double getMyintegral() {
        return myintegral;
    }

    public float getPtbcnt() {
        return ptbcnt;
    }

    public int getGold_convert_rate() {
        return gold_convert_rate;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getTicket() {
        return ticket;
    }

    public int getSys_newmsg() {
        return sys_newmsg;
    }

    public int getAct_newmsg() {
        return act_newmsg;
    }
}
