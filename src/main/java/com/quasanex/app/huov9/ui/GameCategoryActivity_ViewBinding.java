/*
 * Connects GameCategoryActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each view id inside source, checks its type, and stores it in the
 * matching target field. For the back icon and the more-columns bar it also installs a debouncing
 * click listener that forwards to onViewClicked, and it keeps each view so unbind can detach the
 * listener. unbind reverses this: it clears every target field, removes both listeners and drops
 * target, so a second call throws.
 */
package com.quasanex.app.huov9.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

public class GameCategoryActivity_ViewBinding<T extends GameCategoryActivity> implements Unbinder {
    /**
     * Activity being bound; it is null after unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the listeners installed on these two views.
     */
    private View ivTitleLeftClickView;
    private View llMoreColumnsClickView;

    @UiThread
    public GameCategoryActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Butter Knife's required lookup throws if the layout lacks this id, naming the field and
        // method in the message.
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onViewClicked'");
        target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
        ivTitleLeftClickView = view;
        // The debouncing listener ignores a second tap that arrives before the first is handled,
        // so a double tap cannot run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
        target.ivTitleDown = Utils.findRequiredViewAsType(source, R.id.iv_title_down, "field 'ivTitleDown'", ImageView.class);
        target.huoSdkRlTitle = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huoSdkRlTitle'", RelativeLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.shadeLeft = Utils.findRequiredViewAsType(source, R.id.shade_left, "field 'shadeLeft'", ImageView.class);
        target.shadeRight = Utils.findRequiredViewAsType(source, R.id.shade_right, "field 'shadeRight'", ImageView.class);
        target.rlColumn = Utils.findRequiredViewAsType(source, R.id.rl_column, "field 'rlColumn'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_more_columns, "field 'llMoreColumns' and method 'onViewClicked'");
        target.llMoreColumns = Utils.castView(view, R.id.ll_more_columns, "field 'llMoreColumns'", LinearLayout.class);
        llMoreColumnsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v); }
        });
        target.vpHot = Utils.findRequiredViewAsType(source, R.id.vp_hot, "field 'vpHot'", SViewPager.class);
        target.activityMessage = Utils.findRequiredViewAsType(source, R.id.activity_message, "field 'activityMessage'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice; the first call sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivTitleLeft = null;
        target.tvTitleName = null;
        target.tvTitleRight = null;
        target.ivTitleDown = null;
        target.huoSdkRlTitle = null;
        target.tabLayout = null;
        target.shadeLeft = null;
        target.shadeRight = null;
        target.rlColumn = null;
        target.llMoreColumns = null;
        target.vpHot = null;
        target.activityMessage = null;

        // The listeners hold the target, so removing them lets the activity be released.
        ivTitleLeftClickView.setOnClickListener(null);
        ivTitleLeftClickView = null;
        llMoreColumnsClickView.setOnClickListener(null);
        llMoreColumnsClickView = null;

        this.target = null;
    }
}
