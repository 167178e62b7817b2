/*
 * Binds the settings screen. onCreate reads the mobile-download flag from AppConfig into the
 * switch before attaching its listener, and shows the logout button only while AppLoginControl
 * reports a login. The logout button runs logout, which posts to user/logout. On success and on
 * failure alike it then calls loggedOut, which clears the local login, hides the button, shows a
 * toast and posts a UserEvent on the default EventBus.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.AppConfig;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov8.event.UserEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings: whether games may download over the mobile network (the page the 4G download hint
 * opens), the about page, and logging out (shown while logged in).
 */
public class SettingActivity extends ImmerseActivity {
    /** AppConfig key: "1" while downloads may use the mobile network. */
    public static final String ALLOW_4G_DOWN = "allow_4g_down";
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.sw_4g_down)
    Switch sw4gDown;
    @BindView(R.id.btn_logout)
    Button btnLogout;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        tvTitleName.setText("设置");
        // The state is set before the listener is attached, so showing the saved value writes
        // nothing back. Any stored value but "1", including the "0" default, shows the switch off.
        sw4gDown.setChecked("1".equals(AppConfig.getStringConfig(ALLOW_4G_DOWN, "0")));
        sw4gDown.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is written at once; the screen has no save step.
                AppConfig.setStringConfig(ALLOW_4G_DOWN, isChecked ? "1" : "0");
            }
        });
        // This is checked only here, so the button shows the login state as it was when the screen
        // opened; loggedOut hides it afterwards.
        btnLogout.setVisibility(AppLoginControl.isLogin() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_titleLeft, R.id.ll_about, R.id.btn_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.ll_about:
                AboutUsActivity.start(mContext);
                break;
            case R.id.btn_logout:
                logout();
                break;
        }
    }

    /**
     * Ends the token on the server, then forgets the login here whatever the answer (an expired
     * token is logged out as well); the password goes too, so no automatic login follows.
     */
    private void logout() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));
        // The callback gets the authkey of the same HttpParamsBuild whose params are posted below,
        // so both come from one request build.
        HttpCallbackDecode<String> callback = new HttpCallbackDecode<String>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(String data) {
                loggedOut();
            }

            @Override
            public void onFailure(String code, String msg) {
                loggedOut();
            }
        };
        // Turns on the callback's loading indicator for the duration of the request.
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getUrl("user/logout"), httpParamsBuild.getHttpParams(), callback);
    }

    private void loggedOut() {
        // Both the stored login and the saved password are cleared. The UserEvent afterwards
        // reaches any EventBus subscriber that reacts to user changes.
        AppLoginControl.clearLogin();
        AppLoginControl.savePassword("");
        btnLogout.setVisibility(View.GONE);
        T.s(mContext, "已退出登录");
        EventBus.getDefault().post(new UserEvent());
    }
}
