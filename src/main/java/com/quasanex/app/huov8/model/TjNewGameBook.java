package com.quasanex.app.huov8.model;

import com.quasanex.app.huov7.model.GameBeanList;

/**
 * Home list item: the new games open for booking.
 */
public class TjNewGameBook {

    private GameBeanList.DataBean gameBeanList;

    public TjNewGameBook(GameBeanList.DataBean gameBeanList) {
        this.gameBeanList = gameBeanList;
    }

    public GameBeanList.DataBean getGameBeanList() {
        return gameBeanList;
    }
}
