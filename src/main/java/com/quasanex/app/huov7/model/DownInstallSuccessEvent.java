package com.quasanex.app.huov7.model;

import com.quasanex.app.huov7.down.TasksManagerModel;

/**
 * Event: the game of this download task has been installed.
 */
public class DownInstallSuccessEvent {

    public TasksManagerModel tasksManagerModel;
}
