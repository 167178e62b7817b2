package com.quasanex.app.huov7.view.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasanex.app.huov7.R;

/**
 * A rating of 0 to 5 shown as five stars, the first {@code rate} of them lit. Once a listener is
 * set, a tap on a star makes that star's number the rating and reports it.
 */
public class StarRatingView extends LinearLayout {
    private static final int MAX = 5;
    private OnRateChangeListener onRateChangeListener;

    public StarRatingView(Context context) {
        this(context, null);
    }

    public StarRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < MAX; i++) {
            final int star = i + 1;
            TextView textView = new TextView(context);
            textView.setTextSize(20);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRateChangeListener != null) {
                        setRate(star);
                        onRateChangeListener.onRateChange(star);
                    }
                }
            });
            addView(textView);
        }
        setRate(0);
    }

    /** Lights the first {@code rate} stars; a rate above 5 lights all five. */
    public void setRate(int rate) {
        for (int i = 0; i < MAX; i++) {
            TextView textView = (TextView) getChildAt(i);
            textView.setText(i < rate ? "★" : "☆");
            textView.setTextColor(ContextCompat.getColor(getContext(), i < rate ? R.color.tab_checked : R.color.text_grey));
        }
    }

    public void setOnRateChangeListener(OnRateChangeListener onRateChangeListener) {
        this.onRateChangeListener = onRateChangeListener;
    }

    public interface OnRateChangeListener {
        void onRateChange(int rate);
    }
}
