package com.quasanex.app.huov7.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.game.sdk.util.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods search history, kept on the device: the newest keyword first, each keyword once.
 */
public class SearchGoodsHistoryUtil {
    private static final String KEY = "history";
    private final SharedPreferences preferences;

    private SearchGoodsHistoryUtil(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("search_goods_history", Context.MODE_PRIVATE);
    }

    /** A view of the stored history; every instance reads and writes the same store. */
    public static SearchGoodsHistoryUtil getInstance(Context context) {
        return new SearchGoodsHistoryUtil(context);
    }

    public List<String> getSearchHistory() {
        List<String> history = GsonUtil.getGson().fromJson(preferences.getString(KEY, "[]"),
                new TypeToken<List<String>>() {
                }.getType());
        return history == null ? new ArrayList<String>() : history;
    }

    /** Puts {@code keyword} first, dropping its earlier place in the history. */
    public void addSearchHistory(String keyword) {
        List<String> history = getSearchHistory();
        history.remove(keyword);
        history.add(0, keyword);
        preferences.edit().putString(KEY, GsonUtil.getGson().toJson(history)).apply();
    }

    public void deleteAllSearchHistory() {
        preferences.edit().remove(KEY).apply();
    }
}
