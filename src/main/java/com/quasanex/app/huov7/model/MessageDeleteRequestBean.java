package com.quasanex.app.huov7.model;

/**
 * Request of user/msg/delete.
 */
public class MessageDeleteRequestBean {

    private String msgid;

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }
}
