package com.quasanex.app.huov7.model;

/**
 * Request of query/goods: category, offset n, count c and, for nearby goods, the location.
 */
public class GoodSTypeModel {

    private String cateNum;
    private String n;
    private String c;
    private String cateStatus;
    private String location;

    public void setCateNum(String cateNum) {
        this.cateNum = cateNum;
    }

    public void setN(String n) {
        this.n = n;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setCateStatus(String cateStatus) {
        this.cateStatus = cateStatus;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
