package com.quasanex.app.huov7.model;

/**
 * Event: a game was picked in the game spinner.
 */
public class SpinnerEvent {

    private String gameId;

    public SpinnerEvent(String gameId) {
        this.gameId = gameId;
    }

    public String getGameId() {
        return gameId;
    }
}
