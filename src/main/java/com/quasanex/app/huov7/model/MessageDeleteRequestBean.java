/*
 * Carries a single message id, left null if setMsgid is never called.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Request of user/msg/delete.
 */
public class MessageDeleteRequestBean extends BaseRequestBean {

    private String msgid;

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }
}
