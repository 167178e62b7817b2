package com.quasanex.app.huov7.model;

/**
 * Request of submit/quest: the task, the member and the degree completed.
 */
public class SubmitTaskModel {

    private String id;
    private String comDegree;
    private String memId;

    public void setId(String id) {
        this.id = id;
    }

    public void setComDegree(String comDegree) {
        this.comDegree = comDegree;
    }

    public void setMemId(String memId) {
        this.memId = memId;
    }
}
