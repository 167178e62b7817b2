/*
 * Holds one task as read from a reply, with every field a string and the extra settings nested in
 * a QuestExt.
 */
package com.game.sdk.model;

import java.io.Serializable;

/**
 * One task of query/quest; comDegree is "done/total". Serializable so it can travel in an Intent.
 */
public class TaskListModel implements Serializable {

    /**
     * With no setters, these fields can only be filled by reflection, as Gson does by field name,
     * so a renamed field stays null.
     */
    private String id;
    private String questNum;
    private String questName;
    private String comDegree;
    private String isComplete;
    private String increase;
    private String rewardBean;
    /**
     * QuestExt is Serializable as well, so the whole object can be written into an Intent.
     */
    private QuestExt questExt;

    public String getId() {
        return id;
    }

    public String getQuestNum() {
        return questNum;
    }

    public String getQuestName() {
        return questName;
    }

    public String getComDegree() {
        return comDegree;
    }

    public String getIsComplete() {
        return isComplete;
    }

    public String getIncrease() {
        return increase;
    }

    public String getRewardBean() {
        return rewardBean;
    }

    public QuestExt getQuestExt() {
        return questExt;
    }
}
