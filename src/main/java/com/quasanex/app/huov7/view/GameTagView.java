/*
 * Rebuilds the layout's children as one small text tag per entry of a type string, removing
 * earlier tags first.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.liang530.utils.BaseAppUtil;

/**
 * A game's types as a row of small tags, one per comma-separated type.
 */
public class GameTagView extends LinearLayout {

    public GameTagView(Context context) {
        super(context);
    }

    public GameTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGameType(String type) {
        removeAllViews();
        if (TextUtils.isEmpty(type)) {
            return;
        }
        // Horizontal padding of 4 dp, converted to pixels once for all tags.
        int padding = BaseAppUtil.dip2px(getContext(), 4);
        // Splits on both ASCII and full-width commas and trims each part; "RPG, ，Card" gives
        // "RPG", a blank part and "Card", and the blank one is skipped, leaving two tags.
        for (String tag : type.split("[,，]")) {
            if (TextUtils.isEmpty(tag.trim())) {
                continue;
            }
            TextView tv = new TextView(getContext());
            tv.setText(tag.trim());
            tv.setTextSize(11);
            tv.setTextColor(getResources().getColor(R.color.tag_text));
            tv.setPadding(padding, 0, padding, 0);
            addView(tv);
        }
    }
}
