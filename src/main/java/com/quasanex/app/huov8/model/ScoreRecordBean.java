/*
 * Holds one bean score record. createTime is already text, so it is shown as given without
 * formatting.
 */
package com.quasanex.app.huov8.model;

/**
 * One bean score record.
 */
public class ScoreRecordBean {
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
