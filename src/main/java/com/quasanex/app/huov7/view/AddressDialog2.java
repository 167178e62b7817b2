/*
 * A BottomFormDialog with four text fields. onCreate looks up the fields once the base class has
 * set the layout. onClick passes their raw texts to the listener on confirm and calls doCancel for
 * any other click.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.quasanex.app.huov7.R;

/**
 * Bottom dialog for shipped goods: quantity, receiver, mobile and address. The texts go to the
 * listener as typed; checking them and closing the dialog are the listener's.
 */
public class AddressDialog2 extends BottomFormDialog<AddressDialog2.ClickListenerInterface> {
    /**
     * Stay null until onCreate runs, so onClick relies on the dialog having been shown.
     */
    private EditText etCount, etName, etMobile, etAddress;

    public AddressDialog2(Context context, String title) {
        // The layout must also contain tv_title, tv_confirm and tv_cancel, which the base class
        // looks up.
        super(context, title, R.layout.dialog_address_2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up after super.onCreate, because the content view only exists once the base class
        // has set it.
        etCount = (EditText) findViewById(R.id.et_count);
        etName = (EditText) findViewById(R.id.et_name);
        etMobile = (EditText) findViewById(R.id.et_mobile);
        etAddress = (EditText) findViewById(R.id.et_address);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // setClickListener must have been called beforehand. The quantity arrives as an
            // unchecked string; empty fields arrive as "".
            clickListenerInterface.doConfirm(etCount.getText().toString(), etName.getText().toString(),
                    etMobile.getText().toString(), etAddress.getText().toString());
        } else {
            // Only confirm and cancel are registered with this listener, so this branch is reached
            // by the cancel button.
            clickListenerInterface.doCancel();
        }
    }

    public interface ClickListenerInterface {

        void doConfirm(String num, String name, String mobile, String address);

        void doCancel();
    }
}
