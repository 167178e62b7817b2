package com.quasanex.app.huov7.model;

/**
 * Whole reply of game/detail.
 */
public class GameDetail {

    private GameBean data;

    public GameBean getData() {
        return data;
    }
}
