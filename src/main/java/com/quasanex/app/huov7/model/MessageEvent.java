package com.quasanex.app.huov7.model;

/**
 * Sticky event: the unread flags of system and activity messages (2 = unread).
 */
public class MessageEvent {

    private int sys_newmsg;
    private int act_newmsg;
    private String newMsg;

    public MessageEvent(int sys_newmsg, int act_newmsg) {
        this.sys_newmsg = sys_newmsg;
        this.act_newmsg = act_newmsg;
    }

    public int getSys_newmsg() {
        return sys_newmsg;
    }

    public int getAct_newmsg() {
        return act_newmsg;
    }

    public String getNewMsg() {
        return newMsg;
    }
}
