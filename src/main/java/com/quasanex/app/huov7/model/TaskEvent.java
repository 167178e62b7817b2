package com.quasanex.app.huov7.model;

/**
 * Event: a task changed, so the task list must be reloaded.
 */
public class TaskEvent {

    private String taskId;

    public TaskEvent(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }
}
