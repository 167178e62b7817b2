package com.quasanex.app.huov8.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Request of a record list: page number, page size and record type.
 */
public class RecordRequestBean extends BaseRequestBean {

    private int page;
    private int offset;
    private int type;

    public void setPage(int page) {
        this.page = page;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setType(int type) {
        this.type = type;
    }
}
