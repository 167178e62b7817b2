/*
 * Centered dialog with a single tv_know button whose tap is forwarded to a listener set through
 * setOnClickListener. init applies the layout, the fade animation and the window size when the
 * dialog is created. The listener must be set before the button can be tapped. The tap handler
 * does not dismiss the dialog itself.
 */
package com.quasanex.app.huov9.ui.dialog;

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

public class CouponDetailDialog extends Dialog {

    private static final String TAG = "CouponDetailDialog";
    private Context context;
    private OnViewItemClick click;

    public CouponDetailDialog(Context context) {
        super(context, R.style.CategoryDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_coupon_detail, null);
        setContentView(view);

        TextView tvKnow = view.findViewById(R.id.tv_know);
        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.click();
            }
        });

        Window window = getWindow();
        window.setWindowAnimations(R.style.AnimationRightFade);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics dd = context.getResources().getDisplayMetrics();//屏幕
        // On a 1920x1080 screen this gives 960 by 864 pixels, and the int cast drops any fraction.
        attributes.height = (int) (dd.heightPixels * 0.5); //屏幕高的一半
        attributes.width = (int) (dd.widthPixels * 0.8);//屏幕宽的80%
        window.setAttributes(attributes);
    }

    public void setOnClickListener(OnViewItemClick click) {
        this.click = click;
    }

    /**
     * Callback with no arguments, fired for each tv_know tap.
     */
    public interface OnViewItemClick {
        void click();
    }

}
