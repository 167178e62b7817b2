package com.quasanex.app.huov7;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov9.view.guidelibrary.Guide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * The app's start on the Robolectric host (README: {@code mvn -q test -Dtest=Launcher}): starts
 * the server stand-in, launches the manifest's launcher activity, lets the splash count down into
 * the main screen, shows each tab (tapping its first-run guide away after the picture) and writes
 * a picture of each screen to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws IOException {
        TestServer.fresh();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start and resume, so its views exist and its
        // requests have gone out before the wait.
        Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        ImageView ad = splash.findViewById(R.id.iv_splash);
        TestServer.waitFor(() -> ad.getDrawable() != null);
        save(splash, "splash");

        // Advancing the paused main looper's clock six seconds lets the splash countdown run out,
        // so the splash starts the next activity, which getNextStartedActivity then returns.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        for (int tab = 0; tab < 4; tab++) {
            main.switchGameFragment(tab);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            save(main, "main_tab" + tab);
            dismissGuides(main);
        }
        System.out.println("Launcher: splash, then the main screen's four tabs; pictures in target/screens/");
    }

    /** Taps the first-run guides away, as a person does before going on. */
    private static void dismissGuides(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The decor's children are walked from the last one down, so a guide that removes itself
        // does not shift the indices still to visit. Each guide is clicked until it is detached.
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            View child = decor.getChildAt(i);
            while (child instanceof Guide && child.getParent() != null) {
                child.performClick();
            }
        }
    }

    private static Class<? extends Activity> activityClass(Intent launch) {
        try {
            return Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void save(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and drawing the whole decor includes
        // any view added to the window, such as a guide.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Launcher: wrote target/screens/" + name + ".png");
    }
}
