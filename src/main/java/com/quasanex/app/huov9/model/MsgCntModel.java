/*
 * Plain data holder for two int counters, sysmsg and usrmsg, each with a getter and setter; both
 * start at 0.
 */
package com.quasanex.app.huov9.model;

public class MsgCntModel {
    private int sysmsg;
    private int usrmsg;

    public int getSysmsg() {
        return sysmsg;
    }

    public void setSysmsg(int sysmsg) {
        this.sysmsg = sysmsg;
    }

    public int getUsrmsg() {
        return usrmsg;
    }

    public void setUsrmsg(int usrmsg) {
        this.usrmsg = usrmsg;
    }
}
