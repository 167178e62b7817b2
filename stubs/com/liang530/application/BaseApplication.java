// Stand-in for the liang530 application base (not served by any registry): keeps the running
// application and lets the subclass set up its HTTP queue at start.
package com.liang530.application;

import android.app.Application;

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
    }

    /** Sets up the request queue that the HTTP helpers use. */
    protected abstract void initHttpConfig();

    /** The screen that a request answered with "not logged in" opens, or null for none. */
    public abstract Class getLoginClass();
}
