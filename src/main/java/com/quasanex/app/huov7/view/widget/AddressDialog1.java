package com.quasanex.app.huov7.view.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.BottomFormDialog;

/**
 * Bottom dialog with one free-text field: where to send goods that are not shipped ("寄送信息"),
 * or what goods the user wants ("预购信息"). The text goes to the listener as typed; checking it
 * and closing the dialog are the listener's.
 */
public class AddressDialog1 extends BottomFormDialog<AddressDialog1.ClickListenerInterface> {
    /**
     * Picks the tip text: score_goods_tip2 (sending) when true, score_goods_tip3 (asking) otherwise.
     */
    private boolean flag;
    private EditText etAmount;

    public AddressDialog1(Context context, String title, boolean flag) {
        // Same form as the newer VirtualGoodsDialog, so it shares its layout.
        super(context, title, R.layout.virtual_goods_dialog);
        this.flag = flag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_tip)).setText(flag ? R.string.score_goods_tip2 : R.string.score_goods_tip3);
        etAmount = (EditText) findViewById(R.id.et_amount);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            clickListenerInterface.doConfirm(etAmount.getText().toString());
        } else {
            clickListenerInterface.doCancel();
        }
    }

    public interface ClickListenerInterface {

        void doConfirm(String address);

        void doCancel();
    }
}
