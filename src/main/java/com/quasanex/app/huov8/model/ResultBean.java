package com.quasanex.app.huov8.model;

/**
 * Whole reply of game/comment; code 200 means accepted.
 */
public class ResultBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
