/*
 * Read-only entry: beans is an int while createTime stays a string, returned as received without
 * any date parsing.
 */
package com.quasanex.app.huov7.model;

/**
 * One entry of the bean log (query/beanlogs).
 */
public class RecordLogModel {
    private int beans;
    private String logDesc;
    private String createTime;

    public int getBeans() {
        return beans;
    }

    public String getLogDesc() {
        return logDesc;
    }

    public String getCreateTime() {
        return createTime;
    }
}
