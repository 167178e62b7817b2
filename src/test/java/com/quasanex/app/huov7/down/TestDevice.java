package com.quasanex.app.huov7.down;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.IBinder;
import android.widget.TextView;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.ui.GameDetailV2Activity;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Test support for downloads: each test on a fresh server with the device on Wi-Fi with room in its
 * cache, FileDownloader's service bound in-process and no task left from an earlier test; a game
 * downloaded from its detail page, and the system installer finishing an install.
 */
public final class TestDevice {
    /**
     * One service for all tests: in one JVM the service and the app share FileDownloader's message
     * flow, which a second service would take over.
     */
    private static IBinder service;

    private TestDevice() {
    }

    /** The rule that readies the device before each test and lets FileDownloader go after it. */
    public static TestRule ready() {
        return new ExternalResource() {
            @Override
            protected void before() {
                TestServer.fresh();
                Application app = RuntimeEnvironment.getApplication();
                ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
                shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
                ShadowStatFs.registerStats(app.getCacheDir(), 1024, 1024, 1024);
                Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
                if (service == null) {
                    service = Robolectric.setupService(FileDownloadService.SeparateProcessService.class).onBind(intent);
                }
                shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), service);
                for (TasksManagerModel model : TasksManager.getImpl().getAllTasks()) {
                    TasksManager.getImpl().deleteTaskByModel(model);
                }
            }

            @Override
            protected void after() {
                // The next test binds its own service.
                FileDownloader.getImpl().unBindService();
            }
        };
    }

    /**
     * Waits as TestServer does, also letting the device clock run: FileDownloader hands its
     * callbacks to the main thread in batches a few milliseconds apart.
     */
    public static void waitFor(BooleanSupplier done) {
        TestServer.waitFor(() -> {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            return done.getAsBoolean();
        });
    }

    /** The game's detail page, once its button offers the download. */
    public static GameDetailV2Activity detail(String gameId) {
        GameDetailV2Activity detail = Robolectric.buildActivity(GameDetailV2Activity.class,
                new Intent().putExtra("gameId", gameId)).setup().get();
        TestServer.waitFor(() -> "下载".equals(button(detail).getText().toString()));
        return detail;
    }

    /** Opens the game's detail page and downloads the game with its button. */
    public static GameDetailV2Activity downloaded(String gameId) {
        GameDetailV2Activity detail = detail(gameId);
        detail.findViewById(R.id.gameDetailDownView).performClick();
        waitFor(() -> "安装".equals(button(detail).getText().toString()));
        return detail;
    }

    private static TextView button(GameDetailV2Activity detail) {
        return detail.findViewById(R.id.tv_down_status);
    }

    /** The system installer has installed the package: it is on the device and announced. */
    public static void installed(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).installPackage(info);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName)));
        ShadowLooper.idleMainLooper();
    }
}
