package com.quasanex.app.huov7.model;

/**
 * Event: whether the shop list has scrolled past its first item.
 */
public class ShopTypeEvent {

    private boolean flag;

    public ShopTypeEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
