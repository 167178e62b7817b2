package com.quasanex.app.huov7.model;

/**
 * Request of query/search: keywords, offset n and count c.
 */
public class SearchModel {

    private String keys;
    private String n;
    private String c;

    public void setKeys(String keys) {
        this.keys = keys;
    }

    public void setN(String n) {
        this.n = n;
    }

    public void setC(String c) {
        this.c = c;
    }
}
