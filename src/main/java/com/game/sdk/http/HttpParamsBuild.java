package com.game.sdk.http;

import com.kymjs.rxvolley.client.HttpParams;

import java.security.SecureRandom;

/**
 * The form of a huosdk request: the request JSON as {@code data} and a fresh random
 * {@code authkey}, with which the server encrypts its answer (see {@link HttpCallbackDecode}).
 */
public class HttpParamsBuild {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final String authkey;
    private final HttpParams httpParams = new HttpParams();

    public HttpParamsBuild(String json) {
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            key.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        authkey = key.toString();
        httpParams.put("authkey", authkey);
        httpParams.put("data", json);
    }

    public String getAuthkey() {
        return authkey;
    }

    public HttpParams getHttpParams() {
        return httpParams;
    }
}
