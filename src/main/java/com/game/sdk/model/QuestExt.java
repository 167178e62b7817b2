package com.game.sdk.model;

import java.io.Serializable;

/**
 * Extra settings of a task: the game to install, the rule picture and text, and the sign-in rewards.
 */
public class QuestExt implements Serializable {

    private String game_id;
    private String docUrl;
    private String docDesc;
    private String perReward;
    private String staReward;

    public String getGame_id() {
        return game_id;
    }

    public String getDocUrl() {
        return docUrl;
    }

    public String getDocDesc() {
        return docDesc;
    }

    public String getPerReward() {
        return perReward;
    }

    public String getStaReward() {
        return staReward;
    }
}
