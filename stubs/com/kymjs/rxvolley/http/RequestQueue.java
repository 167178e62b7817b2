// Stand-in for RxVolley (not served by any registry): runs requests on worker threads and keeps
// the cache folder it was made with.
package com.kymjs.rxvolley.http;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    private final File cacheFolder;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    private RequestQueue(File cacheFolder) {
        this.cacheFolder = cacheFolder;
    }

    public static RequestQueue newRequestQueue(File cacheFolder) {
        return new RequestQueue(cacheFolder);
    }

    public File getCacheFolder() {
        return cacheFolder;
    }

    public void add(Runnable request) {
        executor.execute(request);
    }
}
