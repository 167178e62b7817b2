package com.quasanex.app.huov7.http;

import com.game.sdk.SdkConstant;
import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.util.AppLoginControl;

/**
 * Addresses of the huosdk backend, and the parameters every GET to it carries.
 */
public class AppApi {
    public static final String BASE_URL = "http://203.0.113.10/app/v7/";

    public static String getUrl(String path) {
        return BASE_URL + path;
    }

    /** The app id and the login token, for a GET of {@code path}. */
    public static HttpParams getCommonHttpParams(String path) {
        HttpParams params = new HttpParams();
        params.put("appid", SdkConstant.HS_APPID);
        params.put("user_token", AppLoginControl.getLoginToken());
        return params;
    }
}
