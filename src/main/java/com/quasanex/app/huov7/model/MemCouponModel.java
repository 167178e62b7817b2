package com.quasanex.app.huov7.model;

/**
 * Request of query/memcoupon: the member and, when set, the state of the cards wanted ("0" not
 * used, "1" used).
 */
public class MemCouponModel {

    private String memId;
    private String status;

    public void setMemId(String memId) {
        this.memId = memId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
