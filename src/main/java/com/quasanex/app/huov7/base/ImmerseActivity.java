package com.quasanex.app.huov7.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.util.StatusUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens: a light status bar set after each content view, the screen as
 * mContext/mActivity, and the list of live screens. A screen joins activityList when it is made,
 * so presenters built in its field initialisers already see it, and leaves it when destroyed.
 */
public class ImmerseActivity extends AppCompatActivity {
    public static final List<Activity> activityList = new ArrayList<>();

    protected String TAG = getClass().getSimpleName();
    protected Context mContext = this;
    protected Activity mActivity = this;

    public ImmerseActivity() {
        activityList.add(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!activityList.contains(this)) {
            activityList.add(this);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setStatusBar();
    }

    /** A white status bar with dark icons; screens with their own bar override this. */
    protected void setStatusBar() {
        StatusUtils.setStatusBarMode(this, true, R.color.white);
    }

    public int getStatusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    @Override
    protected void onDestroy() {
        activityList.remove(this);
        super.onDestroy();
    }
}
