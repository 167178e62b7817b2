/*
 * Bottom dialog that lists addresses and hands a tapped one back to a listener supplied by the
 * caller. The constructor only stores the context, the address list and a second dialog. init
 * inflates the view when the dialog is first created. Tapping an item dismisses this dialog and
 * passes the address to the AddressListener, so setAddressListener has to be called before a row
 * can be tapped. Tapping ll_address dismisses this dialog and shows the supplied NewAddressDialog
 * instead.
 */
package com.quasanex.app.huov9.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov9.adapter.AddressManageProvider;
import com.quasanex.app.huov9.model.ExchangeInfo;

import java.util.List;

public class AddressDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private List<ExchangeInfo.DataBean.AddressInfoBean> mAddress;

    private ImageView ivClose;
    private RecyclerView recycler;
    private LinearLayout llAddress;
    /**
     * Shown when ll_address is tapped; when it is null, that tap only closes this dialog.
     */
    private NewAddressDialog newDialog;
    private AddressListener listener;

    public AddressDialog(Context context, List<ExchangeInfo.DataBean.AddressInfoBean> mAddress, NewAddressDialog newDialog) {
        super(context, R.style.CategoryDialog);
        this.context = context;
        this.mAddress = mAddress;
        this.newDialog = newDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_address_manage, null);
        setContentView(view);
        
        initView(view);

        // With a null list no adapter is attached, so the list stays empty but the dialog still
        // opens.
        if (mAddress != null) {
            AddressManageProvider provider = new AddressManageProvider(mAddress);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recycler.setLayoutManager(layoutManager);
            recycler.setAdapter(provider);
            provider.setOnClickListener(new AddressManageProvider.OnItemClickListener() {
                @Override
                public void onItemClick(ExchangeInfo.DataBean.AddressInfoBean address) {
                    // The dialog is dismissed before the listener is notified, so the listener
                    // runs while this dialog is already closing.
                    dismiss();
                    listener.getAddress(address);
                }
            });
        }

        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dd = context.getResources().getDisplayMetrics();
        // The window is 80% of the screen height and the full screen width; for example, a
        // 1920x1080 display gives 1536 by 1080 pixels.
        attributes.height = (int) (dd.heightPixels * 0.8);
        attributes.width = dd.widthPixels;
        window.setAttributes(attributes);
    }

    private void initView(View view) {
        ivClose = view.findViewById(R.id.iv_close);
        recycler = view.findViewById(R.id.recycler);
        llAddress = view.findViewById(R.id.ll_address);

        ivClose.setOnClickListener(this);
        llAddress.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two views registered in initView reach this switch.
        switch (v.getId()){

            case R.id.iv_close:
                dismiss();
                break;

            case R.id.ll_address:
                dismiss();
                if (newDialog != null){
                    newDialog.show();
                }
                break;
        }
    }

    public void setAddressListener(AddressListener listener){
        this.listener = listener;
    }

    /**
     * Callback that receives the address picked from the list.
     */
    public interface AddressListener{
        void getAddress(ExchangeInfo.DataBean.AddressInfoBean address);
    }
}
