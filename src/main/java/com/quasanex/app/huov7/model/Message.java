package com.quasanex.app.huov7.model;

/**
 * One message of the member's message list.
 */
public class Message {

    private String msgid;
    private String title;
    private String content;

    public String getMsgid() {
        return msgid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
