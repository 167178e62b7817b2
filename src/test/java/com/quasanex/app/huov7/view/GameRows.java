package com.quasanex.app.huov7.view;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.TestServer;

import java.util.ArrayList;
import java.util.List;

/**
 * Test support for the game lists: what the game rows on screen show, and a page of a screen.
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
}
