package com.quasanex.app.huov7.model;

/**
 * Event: the shop moved to the category tab at pos, which has count goods.
 */
public class ShopEvent {

    private int pos;
    private int count;

    public ShopEvent(int pos, int count) {
        this.pos = pos;
        this.count = count;
    }

    public int getPos() {
        return pos;
    }

    public int getCount() {
        return count;
    }
}
