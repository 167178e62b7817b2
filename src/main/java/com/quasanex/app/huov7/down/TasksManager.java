/*
 * Tracks one download task per game, storing tasks through TasksManagerDBController and running
 * them with FileDownloader. start writes the task row and launches the download with taskListener,
 * whose callbacks update the model (speed, size, package name) and fan out to every BaseDownView
 * registered under that game id. The package-added receiver marks each matching task installed,
 * tells its views and posts a DownInstallSuccessEvent. Status is worked out on every query from
 * the stored row, the package manager and FileDownloader, and getStatusText and getDescText turn
 * it into labels. The view map lives only in memory; views join and leave it through the two
 * listener methods.
 */
package com.quasanex.app.huov7.down;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.model.DownInstallSuccessEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The download tasks, one per game, kept in mine_game and run by FileDownloader. The views showing
 * a game's task register by game id and receive each callback of its download. A task's status
 * is FileDownloader's, or INSTALLED (105) once its package is on the device; the install is seen
 * by the package-added broadcast.
 */
public class TasksManager {
    /**
     * A status of the manager's own, returned by getStatus ahead of FileDownloader's codes and
     * matched beside them in the switches below.
     */
    public static final int INSTALLED = 105;

    private static TasksManager impl;

    /**
     * Captured at construction; getImpl compares it with the current application context and
     * builds a fresh manager when they differ.
     */
    private final Context context = AileApplication.getContext();
    private final TasksManagerDBController dbController = new TasksManagerDBController();
    /**
     * Game id to views; the LinkedHashSet keeps registration order for dispatch and ignores a view
     * added twice.
     */
    private final Map<String, Set<BaseDownView>> listeners = new HashMap<>();

    /**
     * Each callback recovers its model from the task's tag, which start sets to the model it was
     * given.
     */
    private final FileDownloadListener taskListener = new FileDownloadSampleListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            TasksManagerModel model = (TasksManagerModel) task.getTag();
            dispatch(model, v -> v.pending(model, soFarBytes, totalBytes));
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            TasksManagerModel model = (TasksManagerModel) task.getTag();
            // The speed goes on the model so views can read it from the model they receive.
            model.setSpeed(task.getSpeed());
            dispatch(model, v -> v.progress(model, soFarBytes, totalBytes));
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            TasksManagerModel model = (TasksManagerModel) task.getTag();
            // The stored size becomes the real byte count as display text, e.g. 52,428,800 bytes
            // shows as about 50 or 52 MB depending on the Android version's units.
            model.setGameSize(Formatter.formatFileSize(context, task.getLargeFileTotalBytes()));
            // The package name read from the downloaded archive is what isInstalled and the
            // install receiver match against; an archive that cannot be parsed leaves it
            // unchanged.
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(model.getPath(), 0);
            if (info != null) {
                model.setPackageName(info.packageName);
            }
            // Saved before the views hear of it, so a view reacting to completion reads the
            // updated row.
            dbController.updateTask(model);
            dispatch(model, v -> v.completed(model));
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            TasksManagerModel model = (TasksManagerModel) task.getTag();
            dispatch(model, v -> v.paused(model, soFarBytes, totalBytes));
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            TasksManagerModel model = (TasksManagerModel) task.getTag();
            dispatch(model, v -> v.error(model, e));
        }
    };

    private final BroadcastReceiver installReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The package-added broadcast carries the package as its data URI; the scheme-specific
            // part is the bare package name.
            String packageName = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
            // Every task with a matching stored package name is updated; tasks with no package
            // name never match.
            for (TasksManagerModel model : getAllTasks()) {
                if (packageName != null && packageName.equals(model.getPackageName())) {
                    model.setInstalled(1);
                    dbController.updateTask(model);
                    dispatch(model, BaseDownView::installSuccess);
                    DownInstallSuccessEvent event = new DownInstallSuccessEvent();
                    event.tasksManagerModel = model;
                    EventBus.getDefault().post(event);
                }
            }
        }
    };

    private TasksManager() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        context.registerReceiver(installReceiver, filter);
    }

    /**
     * The manager of the running application (one per process on a device).
     */
    public static synchronized TasksManager getImpl() {
        if (impl == null || impl.context != AileApplication.getContext()) {
            impl = new TasksManager();
        }
        return impl;
    }

    private interface Callback {
        void call(BaseDownView view);
    }

    /**
     * Does nothing when no view has registered for the game.
     */
    private void dispatch(TasksManagerModel model, Callback callback) {
        Set<BaseDownView> views = listeners.get(model.getGameId());
        if (views != null) {
            // A copy: a view may leave the set from inside its callback.
            for (BaseDownView view : new ArrayList<>(views)) {
                callback.call(view);
            }
        }
    }

    /**
     * The set is made on a game's first registration; removing views later leaves an empty set in
     * the map.
     */
    public void addDownloadListenerById(String gameId, BaseDownView view) {
        Set<BaseDownView> views = listeners.get(gameId);
        if (views == null) {
            views = new LinkedHashSet<>();
            listeners.put(gameId, views);
        }
        views.add(view);
    }

    public void removeDownloadListenerById(String gameId, BaseDownView view) {
        Set<BaseDownView> views = listeners.get(gameId);
        if (views != null) {
            views.remove(view);
        }
    }

    /**
     * Queries the database on every call, so callers see the rows as they are now, not cached
     * models.
     */
    public List<TasksManagerModel> getAllTasks() {
        return dbController.getAllTasks();
    }

    /**
     * The task of this game, or null when it has none.
     */
    public TasksManagerModel getTaskByGameId(String gameId) {
        // A linear scan; the first row with this game id wins, and a null gameId matches nothing.
        for (TasksManagerModel model : getAllTasks()) {
            if (model.getGameId() != null && model.getGameId().equals(gameId)) {
                return model;
            }
        }
        return null;
    }

    /**
     * Keeps the task (its file goes to <save root>/<gameId>.apk) and starts or resumes its download.
     */
    public void start(TasksManagerModel model) {
        // A path already set, as on a stored row, is kept so a resumed download continues into the
        // same file.
        if (TextUtils.isEmpty(model.getPath())) {
            model.setPath(FileDownloadUtils.getDefaultSaveRootPath() + File.separator + model.getGameId() + ".apk");
        }
        // FileDownloader's id comes from url and path, so the same game with the same url and path
        // gets the same id across runs; pause, status, delete and the row updates all use it.
        model.setId(FileDownloadUtils.generateId(model.getUrl(), model.getPath()));
        // Written before the download starts so getTaskByGameId finds the task while it is still
        // pending.
        dbController.addTask(model);
        // At most 100 progress callbacks over the whole download, with the speed refreshed at most
        // every 400 ms.
        FileDownloader.getImpl().create(model.getUrl())
                .setPath(model.getPath())
                .setTag(model)
                .setCallbackProgressTimes(100)
                .setMinIntervalUpdateSpeed(400)
                .setListener(taskListener)
                .start();
    }

    public void pause(TasksManagerModel model) {
        FileDownloader.getImpl().pause(model.getId());
    }

    /**
     * Stops the download, removes its files and the task, and tells the game's views.
     */
    public void deleteTaskByModel(TasksManagerModel model) {
        // clear drops FileDownloader's record and its temporary file for this id and path; the
        // next line removes the finished file if one exists.
        FileDownloader.getImpl().clear(model.getId(), model.getPath());
        new File(model.getPath()).delete();
        dbController.deleteTask(model.getId());
        // Views are told after the row is gone, so a status query from inside delete() reports no
        // task.
        dispatch(model, BaseDownView::delete);
    }

    public int getStatus(String gameId) {
        TasksManagerModel model = getTaskByGameId(gameId);
        if (model == null) {
            return FileDownloadStatus.INVALID_STATUS;
        }
        // An installed package ranks above the download state, so a downloaded and installed game
        // reads INSTALLED while its file remains.
        if (isInstalled(model)) {
            return INSTALLED;
        }
        int status = FileDownloader.getImpl().getStatus(model.getId(), model.getPath());
        // Out of the download service's memory (e.g. after a restart) a part file means paused.
        if (status == FileDownloadStatus.INVALID_STATUS && new File(FileDownloadUtils.getTempPath(model.getPath())).exists()) {
            status = FileDownloadStatus.paused;
        }
        return status;
    }

    private boolean isInstalled(TasksManagerModel model) {
        // With no package name yet, as before a download completes, the task counts as not
        // installed.
        if (TextUtils.isEmpty(model.getPackageName())) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(model.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The action the game's download button offers.
     */
    public String getStatusText(String gameId) {
        // Statuses not listed, such as INVALID_STATUS for a game with no task, get the default
        // label.
        switch (getStatus(gameId)) {
            case INSTALLED:
                return "打开";
            case FileDownloadStatus.completed:
                return "安装";
            case FileDownloadStatus.pending:
            case FileDownloadStatus.started:
            case FileDownloadStatus.connected:
                return "等待";
            case FileDownloadStatus.progress:
                return "暂停";
            case FileDownloadStatus.paused:
                return "继续";
            case FileDownloadStatus.error:
                return "重试";
            default:
                return "下载";
        }
    }

    /**
     * The state of the game's download in words.
     */
    public String getDescText(String gameId) {
        int status = getStatus(gameId);
        switch (status) {
            case INSTALLED:
                return "已安装";
            case FileDownloadStatus.completed:
                return "下载完成";
            case FileDownloadStatus.pending:
            case FileDownloadStatus.started:
            case FileDownloadStatus.connected:
                return "等待下载";
            case FileDownloadStatus.progress:
                // getStatus returns progress only when a task was found, so the lookup here has a
                // model; e.g. 30 MB of 120 MB shows 25%.
                return getProgress(getTaskByGameId(gameId).getId()) + "%";
            case FileDownloadStatus.paused:
                return "已暂停";
            case FileDownloadStatus.error:
                return "下载失败";
            default:
                return "";
        }
    }

    /**
     * Percent of the download of this task id.
     */
    public int getProgress(int id) {
        long total = FileDownloader.getImpl().getTotal(id);
        // Multiplying before dividing keeps precision: 31,457,280 × 100 / 125,829,120 = 25. The
        // long product avoids int overflow on large files, and an unknown total (0 or less) yields
        // 0 instead of dividing by zero.
        return total > 0 ? (int) (FileDownloader.getImpl().getSoFar(id) * 100 / total) : 0;
    }
}
