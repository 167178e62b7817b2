/*
 * Every field is a string, so a caller passes page "1" and offset "20" as text; each stays null
 * until its setter runs.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Request of user/msg/list: page, page size and message type.
 */
public class ListRequestBean extends BaseRequestBean {

    private String page;
    private String offset;
    private String type;

    public void setPage(String page) {
        this.page = page;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setType(String type) {
        this.type = type;
    }
}
