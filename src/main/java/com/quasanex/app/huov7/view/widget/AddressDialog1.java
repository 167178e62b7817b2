package com.quasanex.app.huov7.view.widget;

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
 * Bottom dialog with one free-text field: where to send goods that are not shipped ("寄送信息"),
 * or what goods the user wants ("预购信息"). The text goes to the listener as typed; checking it
 * and closing the dialog are the listener's.
 */
public class AddressDialog1 extends Dialog implements View.OnClickListener {
    private Context context;
    private String title;
    /**
     * Picks the tip text: score_goods_tip2 (sending) when true, score_goods_tip3 (asking) otherwise.
     */
    private boolean flag;
    private EditText etAmount;
    private ClickListenerInterface clickListenerInterface;

    public AddressDialog1(Context context, String title, boolean flag) {
        super(context, R.style.CategoryDialog);
        this.context = context;
        this.title = title;
        this.flag = flag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same form as the newer VirtualGoodsDialog, so it shares its layout.
        View view = LayoutInflater.from(context).inflate(R.layout.virtual_goods_dialog, null);
        setContentView(view);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_tip)).setText(flag ? R.string.score_goods_tip2 : R.string.score_goods_tip3);
        etAmount = (EditText) view.findViewById(R.id.et_amount);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        lp.height = (int) (dm.heightPixels * 0.8);
        lp.width = dm.widthPixels;
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            clickListenerInterface.doConfirm(etAmount.getText().toString());
        } else {
            clickListenerInterface.doCancel();
        }
    }

    public void setClickListener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {

        void doConfirm(String address);

        void doCancel();
    }
}
