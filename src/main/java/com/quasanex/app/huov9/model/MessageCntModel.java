/*
 * Plain data holder pairing an int count with a MsgCntModel, using getters and setters; fields
 * start as 0 and null.
 */
package com.quasanex.app.huov9.model;

public class MessageCntModel {

    private int cnt;
    private MsgCntModel type;

    public int getCnt() {
        return cnt;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public MsgCntModel getType() {
        return type;
    }

    public void setType(MsgCntModel type) {
        this.type = type;
    }
}
