/*
 * Connects MainHotListActivity's annotated fields and its onClick handler to views in the layout.
 * The constructor resolves each id inside source, checks the view's type and writes it into the
 * target field. The five clickable views (message, search, download manager, share and back) also
 * get a debouncing listener that forwards to onClick, and each is remembered in its own field.
 * unbind clears all nine target fields, detaches the five listeners and nulls target, so the
 * binding cannot be reused.
 */
package com.quasanex.app.huov9.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.liang530.views.viewpager.SViewPager;

public class MainHotListActivity_ViewBinding<T extends MainHotListActivity> implements Unbinder {
    /**
     * Bound activity; unbind sets it to null, so a second unbind throws.
     */
    protected T target;

    /**
     * One field per clickable view, held only so unbind can remove its listener.
     */
    private View ibGotoMsgClickView;
    private View tvGameSearchClickView;
    private View ibDownManagerClickView;
    private View ivGotoMsgClickView;
    private View ivTitleLeftClickView;

    @UiThread
    public MainHotListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Required lookup: a missing id makes the constructor throw, with a message naming the
        // field and the onClick method.
        view = Utils.findRequiredView(source, R.id.ib_goto_msg, "field 'ibGotoMsg' and method 'onClick'");
        target.ibGotoMsg = Utils.castView(view, R.id.ib_goto_msg, "field 'ibGotoMsg'", ImageButton.class);
        ibGotoMsgClickView = view;
        // Each click listener ignores taps that arrive before the previous one has been processed,
        // so one tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v); }
        });
        // Views without a click binding need only a typed lookup and are not kept for unbind.
        target.ivRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_redPoint2, "field 'ivRedPoint'", RoundedImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_game_search, "field 'tvGameSearch' and method 'onClick'");
        target.tvGameSearch = Utils.castView(view, R.id.tv_game_search, "field 'tvGameSearch'", TextView.class);
        tvGameSearchClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v); }
        });
        view = Utils.findRequiredView(source, R.id.ib_down_manager, "field 'ibDownManager' and method 'onClick'");
        target.ibDownManager = Utils.castView(view, R.id.ib_down_manager, "field 'ibDownManager'", ImageButton.class);
        ibDownManagerClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v); }
        });
        view = Utils.findRequiredView(source, R.id.iv_gotoMsg, "field 'ivGotoMsg' and method 'onClick'");
        target.ivGotoMsg = Utils.castView(view, R.id.iv_gotoMsg, "field 'ivGotoMsg'", ImageButton.class);
        ivGotoMsgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v); }
        });
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        // The layout id here is lowercase tablayout, unlike the tabLayout id bound for the
        // category screen.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.vpHot = Utils.findRequiredViewAsType(source, R.id.vp_hot, "field 'vpHot'", SViewPager.class);
        // The back icon is bound last, but its click still goes through the same onClick switch.
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
        target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
        ivTitleLeftClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v); }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a repeated unbind; target becomes null at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ibGotoMsg = null;
        target.ivRedPoint = null;
        target.tvGameSearch = null;
        target.ibDownManager = null;
        target.ivGotoMsg = null;
        target.llTop = null;
        target.tabLayout = null;
        target.vpHot = null;
        target.ivTitleLeft = null;

        // Detaching the listeners removes the anonymous classes' references to target, letting the
        // activity be freed.
        ibGotoMsgClickView.setOnClickListener(null);
        ibGotoMsgClickView = null;
        tvGameSearchClickView.setOnClickListener(null);
        tvGameSearchClickView = null;
        ibDownManagerClickView.setOnClickListener(null);
        ibDownManagerClickView = null;
        ivGotoMsgClickView.setOnClickListener(null);
        ivGotoMsgClickView = null;
        ivTitleLeftClickView.setOnClickListener(null);
        ivTitleLeftClickView = null;

        this.target = null;
    }
}
