// Stand-in for the liang530 login store (not served by any registry): keeps the login token and
// the user's profile JSON in SharedPreferences.
package com.liang530.control;

import android.content.Context;
import android.content.SharedPreferences;

import com.liang530.application.BaseApplication;

public class LoginControl {

    private static SharedPreferences preferences() {
        return BaseApplication.getInstance().getSharedPreferences("login_control", Context.MODE_PRIVATE);
    }

    public static void saveToken(String token) {
        preferences().edit().putString("token", token).apply();
    }

    public static void saveKey(String key) {
        preferences().edit().putString("key", key).apply();
    }
}
