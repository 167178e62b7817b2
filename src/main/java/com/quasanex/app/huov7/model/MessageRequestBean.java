package com.quasanex.app.huov7.model;

import java.util.List;

/**
 * Data of user/msg/list: one page of messages and the total count.
 */
public class MessageRequestBean {

    private int count;
    private List<Message> list;

    public int getCount() {
        return count;
    }

    public List<Message> getList() {
        return list;
    }
}
