package com.quasanex.app.huov7.model;

import java.util.List;

/**
 * Home list item: the games of the guess-you-like block.
 */
public class GamelikeBean {

    private List<GameBean> gameBeanList;

    public List<GameBean> getGameBeanList() {
        return gameBeanList;
    }

    public void setGameBeanList(List<GameBean> gameBeanList) {
        this.gameBeanList = gameBeanList;
    }
}
