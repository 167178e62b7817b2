package com.quasanex.app.huov7.model;

/**
 * One game of require/cpsgames that a member can apply for.
 */
public class ApplyModel {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
