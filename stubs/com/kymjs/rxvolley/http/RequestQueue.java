// Stand-in for RxVolley (not served by any registry): runs requests on worker threads; it keeps
// no cache.
package com.kymjs.rxvolley.http;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    public static RequestQueue newRequestQueue(File cacheFolder) {
        return new RequestQueue();
    }

    public void add(Runnable request) {
        executor.execute(request);
    }
}
