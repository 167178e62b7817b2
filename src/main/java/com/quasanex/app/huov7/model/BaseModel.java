package com.quasanex.app.huov7.model;

/**
 * Whole reply of the 369GPM submit/quest call; only its result code is read.
 */
public class BaseModel {

    private String result;

    public String getResult() {
        return result;
    }
}
