/*
 * Hosts the customer-service screen. It sets the title, places a ServiceFragment in the fl_service
 * container on first creation only, and closes on the title's back icon.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov8.ui.fragment.ServiceFragment;

/**
 * Customer service: the service phone and QQ, shown by ServiceFragment.
 */
public class ServiceActivity extends ImmerseActivity {
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ServiceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        ButterKnife.bind(this);
        tvTitleName.setText("客服中心");
        // After a recreation the fragment manager brings the fragment back by itself.
        if (savedInstanceState == null) {
            // The fragment is not added to the back stack, so back closes the activity instead of
            // removing the fragment.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_service, new ServiceFragment()).commit();
        }
    }

    @OnClick(R.id.iv_titleLeft)
    public void onClick() {
        finish();
    }
}
