package com.quasanex.app.huov8.model;

/**
 * Request of a paged list: page number and page size.
 */
public class CommPageRequstBean {

    private int page;
    private int offset;

    public void setPage(int page) {
        this.page = page;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
