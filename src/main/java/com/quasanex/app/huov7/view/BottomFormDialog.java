/*
 * Bottom-anchored dialog base. The constructor stores the title and layout. onCreate inflates that
 * layout, fills tv_title, routes tv_confirm and tv_cancel to the subclass's onClick, and sizes the
 * window. setClickListener supplies the listener of type L that the subclass hands the results to.
 */
package com.quasanex.app.huov7.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quasanex.app.huov7.R;

/**
 * Bottom dialog, 0.8 of the screen high, showing a form layout under its title; its confirm and
 * cancel buttons go to onClick, which hands the texts to the subclass's listener L.
 */
public abstract class BottomFormDialog<L> extends Dialog implements View.OnClickListener {
    private final Context context;
    private final String title;
    private final int layout;
    /**
     * Null until setClickListener is called; subclasses read it directly in onClick.
     */
    protected L clickListenerInterface;

    protected BottomFormDialog(Context context, String title, int layout) {
        // The CategoryDialog style is applied to every subclass.
        super(context, R.style.CategoryDialog);
        this.context = context;
        this.title = title;
        this.layout = layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the window size set below decides the dialog's size.
        View view = LayoutInflater.from(context).inflate(layout, null);
        setContentView(view);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        // Both buttons call this same object, so a subclass's onClick tells them apart by view id.
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Height is 80% of the screen and width is the full screen. For example, a 1080×1920
        // display gives a 1080×1536 window.
        lp.height = (int) (dm.heightPixels * 0.8);
        lp.width = dm.widthPixels;
        // The new size is only applied once the changed attributes are written back to the window.
        window.setAttributes(lp);
    }

    public void setClickListener(L clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
