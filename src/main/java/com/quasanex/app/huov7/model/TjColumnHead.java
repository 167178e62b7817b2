package com.quasanex.app.huov7.model;

/**
 * Home list item: the header of a section, chosen by its type code.
 */
public class TjColumnHead {

    private int type;

    public TjColumnHead(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
