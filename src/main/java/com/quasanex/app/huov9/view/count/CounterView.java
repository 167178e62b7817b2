package com.quasanex.app.huov9.view.count;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasanex.app.huov7.R;

/**
 * A quantity picker: minus, the number, plus. The number stays between 1 and the maximum, and
 * every change is reported to the callback.
 */
public class CounterView extends LinearLayout implements View.OnClickListener {
    private final TextView tvNumber;
    private int number = 1;
    private int maxValue = Integer.MAX_VALUE;
    private IChangeCountCallback callback;

    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_counter, this);
        tvNumber = (TextView) findViewById(R.id.tv_number);
        findViewById(R.id.tv_sub).setOnClickListener(this);
        findViewById(R.id.tv_add).setOnClickListener(this);
        tvNumber.setText(String.valueOf(number));
    }

    /** Lowers the number to the new maximum if it is above it. */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (number > maxValue) {
            setNumber(maxValue);
        }
    }

    public void setCallback(IChangeCountCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        int next = v.getId() == R.id.tv_add ? number + 1 : number - 1;
        if (next >= 1 && next <= maxValue) {
            setNumber(next);
        }
    }

    private void setNumber(int number) {
        this.number = number;
        tvNumber.setText(String.valueOf(number));
        if (callback != null) {
            callback.change(number);
        }
    }
}
