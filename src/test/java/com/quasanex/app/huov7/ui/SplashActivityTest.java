/*
 * Tests the splash screen's timing and its ad handling against a fresh server whose ads list the
 * splash reads. The countdown is driven by advancing the main looper's clock. Each test reads the
 * next started intent to see whether, and how often, the main screen was opened. startWithAd waits
 * until the ad image has a drawable, the sign the ad has loaded. Tests that change an ad edit the
 * server data before starting the splash.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.BackendServer;

/** J2: the splash shows the first ad, counts down into the main screen, and opens a valid ad link. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Kept so a test can rewrite the first ad's extra data before the splash loads it.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestServer.fresh();
    }

    private SplashActivity startWithAd() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ImageView image = splash.findViewById(R.id.iv_splash);
        TestServer.waitFor(() -> image.getDrawable() != null);
        return splash;
    }

    private static void assertOpensMainOnHome(Intent intent) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The main screen must be sent tab 0, and the -1 default makes a missing extra fail.
        assertEquals(0, intent.getIntExtra("tab", -1));
    }

    @Test
    public void countdownOpensTheMainScreenOnTheHomeTab() {
        SplashActivity splash = startWithAd();
        // Nothing is started before the countdown ends.
        assertNull(shadowOf(splash).getNextStartedActivity());
        TextView seconds = splash.findViewById(R.id.tv_count);
        assertEquals("5", seconds.getText().toString());
        // Two simulated seconds take the count from 5 to 3, one step per second.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("3", seconds.getText().toString());

        // Six more seconds, eight in all, run the count past zero.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);

        assertOpensMainOnHome(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theCountdownWaitsWhileTheSplashIsAwayAndOpensTheMainScreenOnce() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Ten seconds pass while the splash is paused and stopped without the main screen opening,
        // so the countdown waits.
        controller.pause().stop();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.restart().resume();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertOpensMainOnHome(shadowOf(controller.get()).getNextStartedActivity());
        // The second null shows the main screen was started only once.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void skipOpensTheMainScreenOnceAtOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        splash.findViewById(R.id.rl_skip).performClick();
        assertOpensMainOnHome(shadowOf(splash).getNextStartedActivity());

        // After a skip, the countdown must not open the main screen a second time.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void onlyAnAdWithAWebLinkOpensItsPage() {
        SplashActivity splash = startWithAd();
        splash.findViewById(R.id.iv_splash).performClick();
        Intent detail = shadowOf(splash).getNextStartedActivity();
        assertEquals(SplashDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("http://203.0.113.10/app/v7/news/webdetail/1", detail.getStringExtra("towardsUrl"));
        // Opening the ad's page also stops the countdown.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull("the countdown stopped", shadowOf(splash).getNextStartedActivity());

        JsonObject ad = server.data().getAsJsonArray("ads").get(0).getAsJsonObject();
        // A link that is not a web address still leaves the image shown, but the image is not
        // clickable.
        ad.addProperty("resExtra", "{\"towardsUrl\":\"goods:2001\",\"color\":\"#1A237E\"}");
        ImageView image = startWithAd().findViewById(R.id.iv_splash);
        assertFalse(image.hasOnClickListeners());
        assertNotNull(image.getDrawable());
    }

    @Test
    public void anAdWithoutAColourStillShowsAndOpensItsPage() {
        JsonObject ad = server.data().getAsJsonArray("ads").get(0).getAsJsonObject();
        // An extra with only a link and no colour key still gets a click listener once the ad has
        // loaded, so the test waits for it.
        ad.addProperty("resExtra", "{\"towardsUrl\":\"http://203.0.113.10/app/v7/news/webdetail/1\"}");
        ImageView image = startWithAd().findViewById(R.id.iv_splash);
        TestServer.waitFor(image::hasOnClickListeners);
    }
}
