package com.game.sdk.http;

import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.Map;

/**
 * A JSON request body made from a map, for RxVolley.jsonPost and jsonGet.
 */
public class HttpParam {
    private final HttpParams httpParams = new HttpParams();

    public HttpParam(Map<String, ?> params) {
        httpParams.putJsonParams(GsonUtil.getGson().toJson(params));
    }

    public HttpParams getHttpParams() {
        return httpParams;
    }
}
