package com.game.sdk.util;

import com.google.gson.Gson;

/**
 * The shared Gson of the huosdk requests.
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
