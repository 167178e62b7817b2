/*
 * Splash screen that counts down five seconds before opening the main screen, while asking
 * "adver/query" for an ad to show meanwhile. onCreate sends the request and wires the skip area,
 * and onStart and onStop start and pause the countdown Runnable on the Handler. obtainData shows
 * the first ad's image, applies its status bar color and, when its target URL matches StringUtil's
 * pattern, makes the image open SplashDetailActivity. isSwitched is shared by every exit, so once
 * the user skips or taps the ad, a queued countdown step does nothing.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.model.AppAdModel;
import com.quasanex.app.huov7.model.SetAdListModel;
import com.quasanex.app.huov7.util.StatusUtils;
import com.quasanex.app.huov7.util.StringUtil;
import com.game.sdk.SdkConstant;
import com.game.sdk.http.pad.CommonPresenter;
import com.game.sdk.http.pad.ICommonAction;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends ImmerseActivity implements ICommonAction {

    public static final String TAG = "SplashActivity";
    @BindView(R.id.iv_splash)
    ImageView ivSplash;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.rl_skip)
    RelativeLayout rlSkip;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rl_splash)
    RelativeLayout rlSplash;
    /**
     * Set when the user leaves by skip or ad tap; the countdown Runnable checks it before each
     * step.
     */
    private boolean isSwitched = false;
    /**
     * Steps left before the main screen opens; onStart does not reset it, so a paused countdown
     * resumes where it stopped.
     */
    private int count = 4;

    private List<AppAdModel> adModels;
    private String adEnterViewURL;
    private SetAdListModel adListModel = new SetAdListModel();
    private CommonPresenter presenter = new CommonPresenter(this);

    private String towardsUrl;
    private String color;

    private static int REQUEST_CODE = 100;
    /**
     * Created while the activity is constructed on the main thread, so the Runnable it runs can
     * update views.
     */
    Handler handler = new Handler();
    // Counts down once per step and opens the main screen at zero unless the user already left
    Runnable task = new Runnable() {
        @Override
        public void run() {
           Log.d(TAG, "isSwitched = " + isSwitched);
            if (!isSwitched) {
                // With count starting at 4, onStart shows 5, the steps then show 4, 3, 2 and 1 a
                // second apart, and the fifth step opens the main screen.
                if (count == 0) {
                    MainActivity.start(mContext, 0);
                    finish();
                } else {
                    tvCount.setText(String.valueOf(count));
                    --count;
                    handler.postDelayed(this, SLEEP_STEP);
                }
            }

        }
    };
    /**
     * Countdown step length in milliseconds.
     */
    public static final long SLEEP_STEP = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        adListModel.setAppNum("youTai");
        adListModel.setResNum(SdkConstant.PARAM01);
        // The reply arrives in obtainData under the "adver/query" code.
        presenter.invokeInterfaceObtainData("adver/query", adListModel, new TypeToken<List<AppAdModel>>() {
        });

        // Skipping sets isSwitched first so a step already queued cannot open the main screen a
        // second time.
        rlSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSwitched = true;
                MainActivity.start(mContext, 0);
                finish();
            }
        });
    }

    @Override
    protected void setStatusBar() {
        StatusUtils.setStatusBarMode(this, true, R.color.black1);
        // color is set only after an ad reply, and is empty when the reply has none. Until then
        // only the base status bar mode applies.
        if(!TextUtils.isEmpty(color)) {
            // color must be in a form Color.parseColor accepts, such as "#RRGGBB", or this throws
            // IllegalArgumentException.
            int statusBarColor = Color.parseColor(color);
            StatusBarUtil.setColor(this, statusBarColor, 0);
        }
    }

    public static void start(final Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        context.startActivity(intent);
    }

    /**
     * Glide loads the URL and draws the image into view.
     */
    public void loadImage(RequestManager requestManager, String resUrl, ImageView view) {
        requestManager.load(resUrl).into(view);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Shows count + 1 because the first step displays count itself; on first start that is 5,
        // then 4.
        tvCount.setText(String.valueOf(count + 1));
        handler.postDelayed(task, SLEEP_STEP);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The countdown waits while the splash is away; onStart starts it again.
        handler.removeCallbacks(task);
    }


    @Override
    public void obtainData(Object data, String interfaceCode, String resultCode) {
        switch (interfaceCode) {
            case "adver/query":
                // Only the first ad is used; a null or empty reply leaves the plain splash and the
                // countdown as they are.
                if (data != null) {
                    adModels = (List<AppAdModel>) data;
                    if(adModels.size() > 0){
                        loadImage(Glide.with(this), adModels.get(0).getResUrl(), ivSplash);
                        adEnterViewURL = adModels.get(0).getResDescr();
                        String resExtra = adModels.get(0).getResExtra();
                        try {
                            // optString yields an empty string for a missing key; setStatusBar
                            // runs again so the ad's color takes effect now that it is known.
                            JSONObject jsonObject = new JSONObject(resExtra);
                            towardsUrl = jsonObject.optString("towardsUrl");
                            color = jsonObject.optString("color");
                            setStatusBar();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The ad image becomes clickable only when towardsUrl matches
                        // StringUtil.GetPattern().
                        if(towardsUrl == null || !StringUtil.GetPattern().matcher(towardsUrl).matches()){
                            return;
                        }
                        ivSplash.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Marked first so the countdown cannot also open the main screen.
                                isSwitched = true;
                                Intent intent = new Intent();
                                intent.putExtra("towardsUrl", towardsUrl);
                                intent.setClass(SplashActivity.this, SplashDetailActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });

                    }

                }

                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Requires a result Intent whose extras hold "result"; that string is only logged.
        Log.i(TAG, data.getExtras().getString("result"));
    }
}
