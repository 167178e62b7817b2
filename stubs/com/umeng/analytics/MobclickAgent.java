// Stand-in for Umeng analytics' MobclickAgent: the served com.umeng.umsdk jars fail the JVM's
// bytecode verifier, so this plain stand-in lets the calls run; no analytics are sent and nothing
// is recorded.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/** Analytics calls that do nothing. */
public final class MobclickAgent {

    /** How pages are collected. */
    public enum PageMode {
        LEGACY_MANUAL
    }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> attributes) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
