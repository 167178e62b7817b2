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
import android.widget.EditText;
import android.widget.TextView;

import com.quasanex.app.huov7.R;

/**
 * Bottom dialog for shipped goods: quantity, receiver, mobile and address. The texts go to the
 * listener as typed; checking them and closing the dialog are the listener's.
 */
public class AddressDialog2 extends Dialog implements View.OnClickListener {
    private Context context;
    private String title;
    private EditText etCount, etName, etMobile, etAddress;
    private ClickListenerInterface clickListenerInterface;

    public AddressDialog2(Context context, String title) {
        super(context, R.style.CategoryDialog);
        this.context = context;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_address_2, null);
        setContentView(view);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        etCount = (EditText) view.findViewById(R.id.et_count);
        etName = (EditText) view.findViewById(R.id.et_name);
        etMobile = (EditText) view.findViewById(R.id.et_mobile);
        etAddress = (EditText) view.findViewById(R.id.et_address);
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
            clickListenerInterface.doConfirm(etCount.getText().toString(), etName.getText().toString(),
                    etMobile.getText().toString(), etAddress.getText().toString());
        } else {
            clickListenerInterface.doCancel();
        }
    }

    public void setClickListener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {

        void doConfirm(String num, String name, String mobile, String address);

        void doCancel();
    }
}
