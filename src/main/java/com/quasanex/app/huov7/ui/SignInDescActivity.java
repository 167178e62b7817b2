/*
 * Shows the sign-in rules text passed in by the caller under a fixed title, and the left title
 * icon closes the screen. start builds the Intent with the text under the "desc" key, and onCreate
 * reads it back from the same key after binding the views.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;

public class SignInDescActivity extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.activity_sign_in)
    LinearLayout activitySignIn;
    private String desc;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_desc);
        // Binding must come before the setText calls below, which use the bound fields.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Without a "desc" extra, desc stays null and the description view shows no text.
        if (intent != null){
            desc = intent.getStringExtra("desc");
        }
        tvTitleName.setText("签到说明");
        tvDesc.setText(desc);

    }

    @OnClick(R.id.iv_titleLeft)
    public void onClick() {
        finish();
    }

    /**
     * Caller side of the "desc" key that onCreate reads.
     */
    public static void start(Context context, String desc){
        Intent intent = new Intent(context, SignInDescActivity.class);
        intent.putExtra("desc", desc);
        context.startActivity(intent);
    }
}
