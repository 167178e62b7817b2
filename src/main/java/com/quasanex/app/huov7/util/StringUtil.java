/*
 * Two string helpers: a shared compiled pattern for http and https addresses, and a builder that
 * colours a whole text and then recolours each occurrence of a keyword.
 */
package com.quasanex.app.huov7.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Pattern;

/**
 * Web address check and keyword highlighting.
 */
public class StringUtil {
    private static final Pattern WEB_URL = Pattern.compile("^https?://[\\w.-]+(:\\d+)?(/\\S*)?$");

    /** Matches an http or https address. */
    public static Pattern GetPattern() {
        // Returns the same compiled instance on every call.
        return WEB_URL;
    }

    /** {@code text} in {@code colorRes}, with each occurrence of {@code keyword} in {@code keyColorRes}. */
    public static SpannableStringBuilder highLightKeyWord(Context context, String keyword, int keyColorRes,
                                                         int colorRes, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The base colour covers the whole text first; keyword spans are added on top of it
        // afterwards.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Needed so the loop cannot run forever: indexOf("") always finds a match, and an index
        // plus a length of 0 never moves forward.
        if (keyword == null || keyword.isEmpty()) {
            return builder;
        }
        // Each search starts after the end of the previous match, so matches never overlap. For
        // text "aaaa" and keyword "aa", positions 0–2 and 2–4 are coloured.
        for (int i = text.indexOf(keyword); i >= 0; i = text.indexOf(keyword, i + keyword.length())) {
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, keyColorRes)), i,
                    i + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
