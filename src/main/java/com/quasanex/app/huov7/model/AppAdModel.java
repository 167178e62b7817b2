/*
 * Plain mutable holder for eight string fields that describe one resource entry. Each getter
 * returns the stored value and each setter replaces it, with no validation, defaults or copying.
 */
package com.quasanex.app.huov7.model;

public class AppAdModel {

    /**
     * Every field starts null until its setter runs, and getters return null until then.
     */
    private String appNum;
    private String id;
    private String resDescr;
    private String resName;
    private String resNum;
    /**
     * No parsing happens here, so the status keeps whatever text was set.
     */
    private String resStatus;
    private String resUrl;
    private String resExtra;

    public String getAppNum() {
        return appNum;
    }

    public void setAppNum(String appNum) {
        this.appNum = appNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getResDescr() {
        return resDescr;
    }

    public void setResDescr(String resDescr) {
        this.resDescr = resDescr;
    }

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public String getResNum() {
        return resNum;
    }

    public void setResNum(String resNum) {
        this.resNum = resNum;
    }

    public String getResStatus() {
        return resStatus;
    }

    public void setResStatus(String resStatus) {
        this.resStatus = resStatus;
    }

    public String getResUrl() {
        return resUrl;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public String getResExtra() {
        return resExtra;
    }

    public void setResExtra(String resExtra) {
        this.resExtra = resExtra;
    }
}
