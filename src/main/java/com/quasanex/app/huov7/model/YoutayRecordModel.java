package com.quasanex.app.huov7.model;

/**
 * Request of query/invites and query/beanlogs: the member asked about.
 */
public class YoutayRecordModel {

    private String mem_id;

    public void setMem_id(String mem_id) {
        this.mem_id = mem_id;
    }
}
