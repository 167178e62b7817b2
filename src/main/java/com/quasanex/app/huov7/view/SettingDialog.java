/*
 * Builds the dialog's view when it is first shown and routes both buttons through one click
 * handler to a listener set beforehand.
 */
package com.quasanex.app.huov7.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.quasanex.app.huov7.R;

/**
 * Says that location is off and offers its settings; both buttons go to the listener, which
 * closes the dialog.
 */
public class SettingDialog extends Dialog implements View.OnClickListener {
    /**
     * Must be set before either button is tapped, since onClick calls it without a check.
     */
    private ClickListenerInterface clickListenerInterface;

    public SettingDialog(Context context) {
        super(context, R.style.CategoryDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_setting);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any view other than confirm counts as cancel; nothing in this handler dismisses the
        // dialog.
        if (v.getId() == R.id.tv_confirm) {
            clickListenerInterface.doConfirm();
        } else {
            clickListenerInterface.doCancel();
        }
    }

    public void setClickListener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {

        void doConfirm();

        void doCancel();
    }
}
