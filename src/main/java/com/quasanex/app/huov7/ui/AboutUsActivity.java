/*
 * Fills the screen in two steps: onCreate sets the version line from the package manager straight
 * away, then posts an empty BaseRequestBean to system/get_help_info and writes the phone and first
 * QQ number when the reply arrives. onClick handles the back icon, the QQ row and three link rows.
 * The QQ row reads the number back from tvQq, so that view's text is the only place the fetched
 * number is kept. Links open through an ACTION_VIEW intent.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.utils.BaseAppUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.HelpInfoBean;

/**
 * About us: the app's version, the service QQ (a tap copies it) and phone from
 * system/get_help_info, and links to the Weibo page, the website and the copyright notice.
 */
public class AboutUsActivity extends ImmerseActivity {
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.tv_copyright_url)
    TextView tvCopyRightUrl;
    @BindView(R.id.ll_us_weibo)
    LinearLayout llUsWeibo;
    @BindView(R.id.ll_us_website)
    TextView llUsWebsite;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.ll_us_qq)
    LinearLayout llUsQq;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.activity_about_us)
    LinearLayout activityAboutUs;
    @BindView(R.id.tv_curVersion)
    TextView tvCurVersion;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        tvTitleName.setText("关于我们");
        try {
            // The catch is required by the checked exception; it leaves the version line blank
            // rather than showing the label without a number.
            tvCurVersion.setText("当前版本：v" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            tvCurVersion.setText("");
        }
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        // The request bean's JSON is wrapped by HttpParamsBuild, and the callback is built with
        // the same builder's auth key.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));
        HttpCallbackDecode<HelpInfoBean> callback = new HttpCallbackDecode<HelpInfoBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(HelpInfoBean data) {
                if (data != null) {
                    tvPhone.setText(data.getTel());
                    // getQq() returns an array, and only its first number is shown; a null or
                    // empty array leaves the view as the layout set it.
                    if (data.getQq() != null && data.getQq().length > 0) {
                        tvQq.setText(data.getQq()[0]);
                    }
                }
            }
        };
        // No loading dialog, so the screen stays usable while the help info loads; only
        // onDataSuccess writes the views, so any other outcome leaves phone and QQ unfilled.
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("system/get_help_info"), httpParamsBuild.getHttpParams(), callback);
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_titleRight, R.id.ll_us_weibo, R.id.ll_us_website, R.id.ll_us_qq, R.id.tv_copyright_url})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.ll_us_qq:
                // Nothing to copy until the QQ number has arrived.
                if (!TextUtils.isEmpty(tvQq.getText())) {
                    BaseAppUtil.copyToSystem(mContext, tvQq.getText().toString());
                    T.s(mContext, "客服QQ已复制");
                }
                break;
            case R.id.ll_us_weibo:
                openUrl(getString(R.string.about_weibo_url));
                break;
            case R.id.ll_us_website:
                openUrl(getString(R.string.about_website_url));
                break;
            case R.id.tv_copyright_url:
                openUrl(getString(R.string.about_copyright_url));
                break;
        }
    }

    /**
     * Hands the address to whichever installed app handles ACTION_VIEW for it, such as a browser
     * for an http link.
     */
    private void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
