// Stand-in for the liang530 application base (not served by any registry): keeps the running
// application, feeds AppManager its live activities and lets the subclass set up its HTTP queue.
package com.liang530.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.liang530.manager.AppManager;

public abstract class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initHttpConfig();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getAppManager().finishActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /** Sets up the request queue that the HTTP helpers use. */
    protected abstract void initHttpConfig();

    /** The screen that a request answered with "not logged in" opens, or null for none. */
    public abstract Class getLoginClass();
}
