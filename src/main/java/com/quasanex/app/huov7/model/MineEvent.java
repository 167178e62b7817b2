/*
 * Carries one int count, set at construction and replaceable through its setter, with no range
 * check.
 */
package com.quasanex.app.huov7.model;

public class MineEvent {

    private int finalCount;

    public MineEvent(int finalCount) {
        this.finalCount = finalCount;
    }

    public int getFinalCount() {
        return finalCount;
    }

    public void setFinalCount(int finalCount) {
        this.finalCount = finalCount;
    }
}
