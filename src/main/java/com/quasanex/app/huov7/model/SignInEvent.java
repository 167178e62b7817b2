/*
 * Wraps a list of TaskListModel items. The constructor and setter keep the given list reference,
 * so later changes to that list show through.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.model.TaskListModel;

import java.util.List;

public class SignInEvent {

    private List<TaskListModel> task;

    public SignInEvent(List<TaskListModel> task) {
        this.task = task;
    }

    public List<TaskListModel> getTask() {
        return task;
    }

    public void setTask(List<TaskListModel> task) {
        this.task = task;
    }
}
