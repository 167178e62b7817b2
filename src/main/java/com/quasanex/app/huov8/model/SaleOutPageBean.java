/*
 * Fields are write-only: a caller sets page, offset and status before sending, and nothing in the
 * class reads them back.
 */
package com.quasanex.app.huov8.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Request of deal/account/sell_list: page, page size and sale status.
 */
public class SaleOutPageBean extends BaseRequestBean {

    private int page;
    private int offset;
    /**
     * A String here, unlike the int status of ShopListBean rows.
     */
    private String status;

    public void setPage(int page) {
        this.page = page;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
