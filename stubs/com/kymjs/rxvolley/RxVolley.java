// Stand-in for RxVolley (not served by any registry): real HTTP requests through
// HttpURLConnection on a worker thread, answered on the main thread unless the answer's screen is
// gone by then.
package com.kymjs.rxvolley;

import android.os.Handler;
import android.os.Looper;

import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.HttpParams;
import com.kymjs.rxvolley.http.RequestQueue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Each request takes two main-thread hops. send posts onPreStart to the main looper, which then
 * queues execute on the RequestQueue's worker threads. execute posts the outcome back to the main
 * thread, where a callback whose screen is gone gets nothing, not even onFinish. Unless
 * setRequestQueue ran first, the queue is made lazily with no cache folder.
 */
public class RxVolley {

    private static RequestQueue requestQueue;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static synchronized void setRequestQueue(RequestQueue queue) {
        requestQueue = queue;
    }

    private static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = RequestQueue.newRequestQueue(null);
        }
        return requestQueue;
    }

    /** GET with the parameters as query string. */
    public static void get(String url, HttpParams params, HttpCallback callback) {
        String query = params == null ? "" : params.getUrlParamsString();
        String fullUrl = query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query;
        send("GET", fullUrl, null, null, callback);
    }

    /** POST with the parameters as a form body. */
    public static void post(String url, HttpParams params, HttpCallback callback) {
        send("POST", url, "application/x-www-form-urlencoded; charset=utf-8",
                params == null ? "" : params.getUrlParamsString(), callback);
    }

    /** POST with the parameters' JSON as body. */
    public static void jsonPost(String url, HttpParams params, HttpCallback callback) {
        send("POST", url, "application/json; charset=utf-8",
                params == null || params.getJsonParams() == null ? "{}" : params.getJsonParams(), callback);
    }

    /** GET of a JSON resource; a GET carries no body, so the JSON parameters are not sent. */
    public static void jsonGet(String url, HttpParams params, HttpCallback callback) {
        send("GET", url, null, null, callback);
    }

    private static void send(final String method, final String url, final String contentType,
                             final String body, final HttpCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onPreStart();
                getRequestQueue().add(new Runnable() {
                    @Override
                    public void run() {
                        execute(method, url, contentType, body, callback);
                    }
                });
            }
        });
    }

    private static void execute(String method, String url, String contentType, String body,
                                final HttpCallback callback) {
        // -1 remains when opening, writing or getResponseCode throws, and is reported as
        // onFailure(-1) with the exception text.
        int status = -1;
        String answer = null;
        String error = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            answer = in == null ? "" : read(in);
            connection.disconnect();
        } catch (IOException e) {
            error = e.toString();
        }
        final int code = status;
        final String result = answer;
        final String message = error;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callback.isScreenGone()) {
                    return;
                }
                if (code >= 200 && code < 300) {
                    callback.onSuccess(result);
                } else if (code == -1) {
                    callback.onFailure(-1, message, null);
                } else {
                    callback.onFailure(code, "HTTP " + code, result);
                }
                callback.onFinish();
            }
        });
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        in.close();
        return buffer.toString("UTF-8");
    }
}
