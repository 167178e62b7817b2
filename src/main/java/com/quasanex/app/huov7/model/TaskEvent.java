package com.quasanex.app.huov7.model;

/**
 * Event: a task changed, so the task list must be reloaded.
 */
public class TaskEvent {

    public TaskEvent(String taskId) {
    }
}
