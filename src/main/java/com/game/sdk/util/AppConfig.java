package com.game.sdk.util;

import android.content.Context;

/**
 * The application context, the Retrofit base address and a string store kept in
 * SharedPreferences (the last data each request path answered, and settings).
 */
public class AppConfig {
    public static final String URL = "http://203.0.113.10/369GPM/";

    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void setStringConfig(String key, String value) {
        context.getSharedPreferences("app_config", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getStringConfig(String key, String defValue) {
        return context.getSharedPreferences("app_config", Context.MODE_PRIVATE).getString(key, defValue);
    }
}
