package com.quasanex.app.huov7.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.game.sdk.util.AppConfig;
import com.liang530.control.LoginControl;

/**
 * The login state of this app, kept in SharedPreferences: token, member id, the stored
 * credentials for automatic login, the coin balance, and the game of the download task.
 */
public class AppLoginControl {
    private static final String TOKEN = "login_token";
    private static final String MEM_ID = "mem_id";
    private static final String USER_NAME = "user_name";
    private static final String PASSWORD = "password";
    private static Context firstRunContext;
    private static boolean firstRun;

    private static SharedPreferences preferences() {
        return AppConfig.getContext().getSharedPreferences("app_login", Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        return preferences().getString(key, "");
    }

    private static void put(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getLoginToken());
    }

    public static String getLoginToken() {
        return get(TOKEN);
    }

    public static void saveLoginToken(String token) {
        put(TOKEN, token);
    }

    public static String getMemId() {
        return get(MEM_ID);
    }

    public static void saveMemId(String memId) {
        put(MEM_ID, memId);
    }

    public static String getUserName() {
        return get(USER_NAME);
    }

    public static String getPassword() {
        return get(PASSWORD);
    }

    public static void savePassword(String password) {
        put(PASSWORD, password);
    }

    /**
     * Keeps a login: the token (here and in LoginControl), the member id, and the username and
     * password that the automatic login uses.
     */
    public static void saveLogin(String token, String memId, String userName, String password) {
        LoginControl.saveToken(token);
        preferences().edit().putString(TOKEN, token).putString(MEM_ID, memId)
                .putString(USER_NAME, userName).putString(PASSWORD, password).apply();
    }

    public static void savePtb(float ptb) {
        preferences().edit().putFloat("ptb", ptb).apply();
    }

    /** Keeps the game and quest of the download task. */
    public static void saveGameId(String gameId, String questId) {
        preferences().edit().putString("task_game_id", gameId).putString("task_quest_id", questId).apply();
    }

    public static boolean getSelect() {
        return preferences().getBoolean("select", false);
    }

    /**
     * True throughout the app's first run. The first check of a run reads the stored flag and
     * marks every later run as not the first.
     */
    public static boolean isFirstRun() {
        Context context = AppConfig.getContext();
        if (context != firstRunContext) {
            firstRunContext = context;
            firstRun = preferences().getBoolean("first_run", true);
            preferences().edit().putBoolean("first_run", false).apply();
        }
        return firstRun;
    }

    /** Logs out: the token and member id go; the stored credentials stay. */
    public static void clearLogin() {
        preferences().edit().remove(TOKEN).remove(MEM_ID).apply();
    }
}
