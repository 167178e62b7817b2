package com.quasanex.app.huov7;

import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.http.RequestQueue;
import com.quasanex.app.huov7.util.AppLoginControl;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/**
 * Test support: a fresh server stand-in set as the HTTP proxy, a login on it, and a wait that
 * keeps running the main looper while answers come in on worker threads.
 */
public final class TestServer {
    private static BackendServer server;

    private TestServer() {
    }

    /** Starts the server stand-in on its seed data and points the app at it. */
    public static synchronized BackendServer fresh() {
        server = BackendServer.start(0);
        server.useAsProxy();
        return server;
    }

    /**
     * Before each test's app starts: stops the server of the test before and drops the answers
     * still in flight for it, so that none lands in the new app.
     */
    public static final class DropStaleAnswers implements TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            synchronized (TestServer.class) {
                if (server != null) {
                    server.stop();
                    server = null;
                    long end = System.currentTimeMillis() + 150;
                    while (System.currentTimeMillis() < end) {
                        sleep();
                    }
                    ShadowPausedLooper.resetLoopers();
                }
            }
        }
    }

    /** RxVolley's requests, held back until the test lets them go: answers that come late. */
    public static final class HeldRequests extends RequestQueue {
        private final List<Runnable> held = new ArrayList<>();

        /** From now on RxVolley's requests wait here. */
        public static HeldRequests hold() {
            HeldRequests requests = new HeldRequests();
            RxVolley.setRequestQueue(requests);
            return requests;
        }

        @Override
        public synchronized void add(Runnable request) {
            held.add(request);
        }

        /** Sends the held requests, then lets their answers land; returns how many there were. */
        public int release() {
            List<Runnable> requests;
            synchronized (this) {
                requests = new ArrayList<>(held);
                held.clear();
            }
            for (Runnable request : requests) {
                request.run();
            }
            ShadowLooper.idleMainLooper();
            return requests.size();
        }
    }

    /** The app holds a login of {@code user}, member {@code memId}, on the current server. */
    public static void loggedIn(String user, String memId) {
        AppLoginControl.saveLoginToken(server.tokenFor(user));
        AppLoginControl.saveMemId(memId);
    }

    /** Runs the main looper until {@code done} holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            ShadowLooper.idleMainLooper();
            sleep();
        }
        ShadowLooper.idleMainLooper();
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
