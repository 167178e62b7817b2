package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Request of system/feedback: the text and an optional way to reach the sender.
 */
public class FeedbackRequestBean extends BaseRequestBean {

    private String content;
    private String linkman;

    public void setContent(String content) {
        this.content = content;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }
}
