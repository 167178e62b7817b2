/*
 * Shows a bottom-sheet dialog with a title, a tip and an amount field, and hands the typed amount
 * or a cancel to a ClickListenerInterface. The constructor stores title and flag. onCreate calls
 * init, which inflates the layout, binds the views and sizes the window, and the confirm and
 * cancel buttons route through the inner clickListener. setClickListener must be called before
 * either button is tapped, because the clicks call the listener without a null check.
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
import android.widget.EditText;
import android.widget.TextView;

import com.quasanex.app.huov7.R;

/**
 * 虚拟物品的弹窗
 */
public class VirtualGoodsDialog extends Dialog {
    private String title;
    private Context context;
    private ClickListenerInterface clickListenerInterface;
    private TextView tvTitle, tvCancel, tvConfirm, tvTip;
    private EditText etAmount;
    /**
     * flag selects which of two string resources fills the tip text.
     */
    private boolean flag;

    public interface ClickListenerInterface {

        void doCancel();

        /**
         * Receives the raw text of the amount field, which may be empty; no parsing or validation
         * happens here.
         */
        void doConfirm(String amount);
    }

    public VirtualGoodsDialog(Context context, String title, boolean flag) {
        super(context, R.style.CategoryDialog);
        this.context = context;
        this.title = title;
        this.flag = flag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.virtual_goods_dialog, null);
        setContentView(view);
        // findViewById on the dialog finds these views only after the setContentView call above.
        tvTitle = findViewById(R.id.tv_title);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvCancel = findViewById(R.id.tv_cancel);
        etAmount = findViewById(R.id.et_amount);
        tvTip = findViewById(R.id.tv_tip);
        tvConfirm.setOnClickListener(new clickListener());
        tvCancel.setOnClickListener(new clickListener());
        if(flag) {
            tvTip.setText(context.getResources().getString(R.string.score_goods_tip2));
        } else {
            tvTip.setText(context.getResources().getString(R.string.score_goods_tip3));
        }
        tvTitle.setText(title);

        // Docks the window at the bottom at full width and 80% of screen height, so a
        // 2000-pixel-tall screen gives a height of 1600.
        Window window=getWindow();
        WindowManager.LayoutParams lp= window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        lp.height=(int)(metrics.heightPixels*0.8);
        lp.width=metrics.widthPixels;
        window.setAttributes(lp);
    }

    public void setClickListener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * 点击事件处理
     */
    private class clickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // A separate stateless instance is attached to each button, and the view id decides
            // which listener method runs. Any other id is ignored.
            switch (v.getId()) {
                case R.id.tv_confirm:
                    clickListenerInterface.doConfirm(etAmount.getText().toString());
                    break;
                case R.id.tv_cancel:
                    clickListenerInterface.doCancel();
                    break;
            }
        }

    }
}
