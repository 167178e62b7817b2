/*
 * Holds the two string keys appNum and resNum, which AppAdModel also has. Both start null until
 * they are set.
 */
package com.quasanex.app.huov7.model;

public class SetAdListModel {

    private String appNum;
    private String resNum;

    public String getAppNum() {
        return appNum;
    }

    public void setAppNum(String appNum) {
        this.appNum = appNum;
    }

    public String getResNum() {
        return resNum;
    }

    public void setResNum(String resNum) {
        this.resNum = resNum;
    }
}
