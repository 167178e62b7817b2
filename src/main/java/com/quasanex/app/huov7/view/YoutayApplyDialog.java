/*
 * Shows a three-button dialog and hands each tap to a listener set through setClickListener, after
 * first closing itself. The layout and click wiring are set up in onCreate, which runs when the
 * dialog is first shown.
 */
package com.quasanex.app.huov7.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.quasanex.app.huov7.R;

/**
 * Asks a visitor to register or log in before applying for beans, or to just look around. Each
 * button closes the dialog and goes to the listener.
 */
public class YoutayApplyDialog extends Dialog implements View.OnClickListener {
    /**
     * Needed before any button is tapped, since onClick calls it directly.
     */
    private ClickListenerInterface clickListenerInterface;

    public YoutayApplyDialog(Context context) {
        super(context, R.style.CategoryDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_youtay_apply);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the callback means the listener runs with this dialog already gone, so
        // whatever it opens is not shown beneath it.
        dismiss();
        if (v.getId() == R.id.tv_register) {
            clickListenerInterface.doRegistered();
        } else if (v.getId() == R.id.tv_confirm) {
            clickListenerInterface.doConfirm();
        } else {
            // Any other view, here the cancel button, ends up in doCancel.
            clickListenerInterface.doCancel();
        }
    }

    public void setClickListener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {

        void doRegistered();

        void doConfirm();

        void doCancel();
    }
}
