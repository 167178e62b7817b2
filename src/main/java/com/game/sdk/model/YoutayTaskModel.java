package com.game.sdk.model;

/**
 * Request of query/quest: the member whose task list is asked for.
 */
public class YoutayTaskModel {

    private String mem_id;

    public void setMem_id(String mem_id) {
        this.mem_id = mem_id;
    }
}
