package com.quasanex.app.huov7.down;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.FileProvider;

import com.game.sdk.util.AppConfig;
import com.liang530.log.T;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.quasanex.app.huov7.ui.SettingActivity;

import java.io.File;

/**
 * The download button of a game: what a tap does in each state of its task.
 */
public class DownloadHelper {
    /**
     * Opens the installed game, installs the downloaded package, pauses a running download, or
     * else lets the view start (or resume) it, telling it whether that would run on a mobile
     * network without leave.
     */
    public static void onClick(String gameId, BaseDownView view) {
        Context context = view.getContext();
        TasksManager manager = TasksManager.getImpl();
        TasksManagerModel model = manager.getTaskByGameId(gameId);
        int status = manager.getStatus(gameId);
        if (status == TasksManager.INSTALLED) {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(model.getPackageName());
            if (launch == null) {
                T.s(context, "无法打开该游戏");
            } else {
                context.startActivity(launch);
            }
        } else if (status == FileDownloadStatus.completed) {
            install(context, model);
        } else if (FileDownloadStatus.isIng(status)) {
            manager.pause(model);
        } else {
            view.prepareDown(model, is4gDown(context));
        }
    }

    public static void start(TasksManagerModel model) {
        TasksManager.getImpl().start(model);
    }

    /**
     * Hands the downloaded package of the task to the system installer.
     */
    public static void install(Context context, TasksManagerModel model) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                new File(model.getPath())), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    private static boolean is4gDown(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE
                && !"1".equals(AppConfig.getStringConfig(SettingActivity.ALLOW_4G_DOWN, "0"));
    }
}
