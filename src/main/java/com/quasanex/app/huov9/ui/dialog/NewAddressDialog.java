/*
 * Collects a new delivery address (name, mobile and address) in a bottom sheet and hands it to an
 * AddAddressListener. onCreate calls init, which inflates the form, wires the close and confirm
 * buttons, and sizes the window to full width and 80% of the screen height. On confirm, the fields
 * are checked in a fixed order. When all checks pass, a fresh AddressInfoBean carrying only those
 * three values goes to the listener.
 */
package com.quasanex.app.huov9.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov9.model.ExchangeInfo;
import com.game.sdk.util.AppTools;
import com.liang530.log.T;

import java.util.List;

public class NewAddressDialog extends Dialog implements View.OnClickListener{
    private ImageView ivClose;
    private Context context;
    private List<ExchangeInfo.DataBean.AddressInfoBean> mAddress;
    private EditText etPerson, etMobile, etAddress;
    private Button btnConfirm;
    /**
     * These fields hold the last submitted text; each confirm overwrites all three before any
     * check runs.
     */
    private String person;
    private String mobile;
    private String address;
    private AddAddressListener listener;

    public NewAddressDialog(Context context, List<ExchangeInfo.DataBean.AddressInfoBean> address) {
        super(context, R.style.CategoryDialog);
        this.context = context;
        this.mAddress = address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init(){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_new_address_manage, null);
        setContentView(view);
        initView(view);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        lp.height = (int) (dm.heightPixels * 0.8);
        lp.width = dm.widthPixels;
        window.setAttributes(lp);
    }

    private void initView(View view){
        ivClose = view.findViewById(R.id.iv_close);
        etPerson = view.findViewById(R.id.et_person);
        etMobile = view.findViewById(R.id.et_mobile);
        etAddress = view.findViewById(R.id.et_address);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        ivClose.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_close:
                Log.w("onClick", "关闭dialog");
                dismiss();
                break;
            // The checks stop at the first failure and show a toast: empty name, empty mobile, a
            // mobile that AppTools.isMobile rejects, then empty address. Example: with the name
            // filled and the mobile blank, the enter-mobile toast appears and nothing is sent.
            case R.id.btn_confirm:
                person = etPerson.getText().toString();
                mobile = etMobile.getText().toString();
                address = etAddress.getText().toString();
                if (TextUtils.isEmpty(person)) {
                    T.s(context, "请输入收货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    T.s(context, "请输入手机号");
                    return;
                }
                if (!AppTools.isMobile(mobile)) {
                    T.s(context, "请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    T.s(context, "请输入正确的收货地址");
                    return;
                }
                // The default flag and any other fields are left unset. The dialog stays open
                // after sending, so the listener decides when to dismiss it, as ExchangeDialog's
                // listener does.
                ExchangeInfo.DataBean.AddressInfoBean bean = new ExchangeInfo.DataBean.AddressInfoBean();
                bean.setName(person);
                bean.setMobile(mobile);
                bean.setAddress(address);
                listener.getAddressInfo(bean);
                break;
        }
    }

    /**
     * Must be set before confirm is tapped, because a form that passes every check calls the
     * listener directly.
     */
    public void setAddAddressListener(AddAddressListener listener){
        this.listener = listener;
    }

    public interface AddAddressListener {
        void getAddressInfo(ExchangeInfo.DataBean.AddressInfoBean bean);
    }
}
