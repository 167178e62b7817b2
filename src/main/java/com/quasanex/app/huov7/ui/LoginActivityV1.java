package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;

/**
 * The newer login screen: the same login, whose registration link leads to the phone
 * registration with an invitation code.
 */
public class LoginActivityV1 extends LoginActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivityV1.class));
    }

    @Override
    protected void openRegister() {
        PhoneRegisterActivityV1.start(mContext);
    }
}
