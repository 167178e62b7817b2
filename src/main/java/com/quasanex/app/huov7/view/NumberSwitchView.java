/*
 * Keeps a count starting at zero in a field and shows it in a text view; clicks on the two arrow
 * views, wired through ButterKnife, change the count and rewrite the text.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;

/**
 * A number with an up and a down control: up adds one, down takes one away, not below zero.
 */
public class NumberSwitchView extends LinearLayout {
    private TextView tvNumber;
    private int number;

    public NumberSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_number_switch, this, true);
        tvNumber = (TextView) findViewById(R.id.tv_widget_number);
        // Binding has to follow the inflate, because the click targets exist only once the layout
        // is attached to this view.
        ButterKnife.bind(this);
        tvNumber.setText(String.valueOf(number));
    }

    @OnClick({R.id.tv_widget_number_up, R.id.tv_widget_number_down})
    public void onClick(View view) {
        // Any click other than up counts as down, which acts only while the count is above zero.
        if (view.getId() == R.id.tv_widget_number_up) {
            number++;
        } else if (number > 0) {
            number--;
        }
        tvNumber.setText(String.valueOf(number));
    }
}
