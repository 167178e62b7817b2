/*
 * Sets up process-wide services when the app starts: two loggers, the file downloader (capped at 8
 * network threads), AppConfig, log-to-file output and the analytics SDK. Afterwards it keeps the
 * application context in a static field for getContext. Lifecycle callbacks count the activities
 * that have started and not yet stopped in the static mFinalCount, which tells foreground from
 * background. It also builds the HTTP request queue, cached under a folder from
 * getDefaultSaveRootPath, and keeps an in-memory map of installing APK records keyed by string.
 */
package com.quasanex.app.huov7.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.quasanex.app.huov7.model.InstallApkRecord;
import com.game.sdk.log.L;
import com.game.sdk.util.AppConfig;
import com.itgoyo.logtofilelibrary.LogToFileUtils;
import com.kymjs.rxvolley.http.RequestQueue;
import com.kymjs.rxvolley.toolbox.FileUtils;
import com.liang530.application.BaseApplication;
import com.liang530.rxvolley.NetRequest;
import com.liulishuo.filedownloader.FileDownloader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AileApplication extends BaseApplication {

    private Map<String, InstallApkRecord> installingApkList; //正在安装的任务
    public AileApplication(){
        // The map is created in the constructor, so it exists before onCreate runs. It lives only
        // in memory and is gone when the process ends.
        installingApkList = new HashMap<>();
    }
    @Override
    public void onCreate() {
        super.onCreate();

        MultiTypeInstaller.start();

        L.init(false);//初始化日志管理器

        com.liang530.log.L.init(false);
        //初始化文件下载
        FileDownloader.init(getApplicationContext());
        FileDownloader.getImpl().setMaxNetworkThreadCount(8);
        // 初始化 AppConfig 开始
        AppConfig.setContext(this);
        LogToFileUtils.init(this);// 初始化日志生成文件
        // 初始化 AppConfig 结束
        context = getApplicationContext();
        UMConfigure.init(this,  1, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        UMConfigure.setProcessEvent(true);
        //监听app前后台
        this.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

                // A value of 1 after the increment means the first visible activity has just
                // started.
                mFinalCount++;
                //如果mFinalCount ==1，说明是从后台到前台
                Log.w("onActivityStarted", mFinalCount + "");
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // A value of 0 after the decrement means no started activity remains.
                mFinalCount--;
                //如果mFinalCount ==0，说明是前台到后台
                Log.w("onActivityStopped", mFinalCount + "");
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });

    }

    @Override
    protected void initHttpConfig() {
        // Responses are cached in the folder resolved for "RxVolley".
        NetRequest.setRequestQueue( RequestQueue
                .newRequestQueue(getDefaultSaveRootPath("RxVolley")));
    }

    @Override
    public Class getLoginClass() {
        return null;
    }

    private static Context context;

    public static Context getContext() {
        return context;
    }

    /**
     * 获得默认缓存路径
     */
    public File getDefaultSaveRootPath(String rootDir) {
        File file = null;
        try {
            file = FileUtils.getSaveFolder(rootDir);
            if(!file.exists() || !file.isDirectory()){
                // If the save folder is missing or is not a directory, the app cache directory is
                // used as the base instead.
                file = getCacheDir();
            }
            // The subfolder is named after rootDir inside the base. For "RxVolley" the result is
            // saveFolder/RxVolley, or else cacheDir/RxVolley.
            file = new File(file, rootDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception the path falls back to cacheDir/rootDir, and this fallback is not
            // created on disk.
            file = new File(getCacheDir(), rootDir);
        }
        return file;
    }


    public static int mFinalCount = 0;


    /**
     * 获得系统正在安装的任务列表
     * @return list
     */
    public Map<String,InstallApkRecord> getInstallingApkList(){
        // Returns the live map itself, so callers add and remove records directly.
        return installingApkList;
    }
}
