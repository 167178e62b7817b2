package com.quasanex.app.huov8.event;

/**
 * Event: show the account listing with this id.
 */
public class GoodsDetailEvent {

    private int id;

    public GoodsDetailEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
