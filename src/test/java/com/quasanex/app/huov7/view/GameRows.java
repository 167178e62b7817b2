package com.quasanex.app.huov7.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.TestServer;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for the game lists: what the game rows on screen show, and the screen a start(...)
 * call opens.
 */
public final class GameRows {
    private GameRows() {
    }

    /** The text of view {@code id} in each game row under {@code root}, top to bottom. */
    public static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        if (root instanceof NewListGameItem) {
            texts.add(((TextView) root.findViewById(id)).getText().toString());
        } else if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return texts;
    }

    /** The page at {@code position} of the screen's ViewPager {@code pagerId}, once it is there. */
    public static View page(FragmentActivity screen, int pagerId, int position) {
        String tag = "android:switcher:" + pagerId + ":" + position;
        TestServer.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return screen.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** The screen that the given start(...) call opens from a screen of the app. */
    public static <T extends Activity> T open(Class<T> screen, Consumer<Activity> start) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
