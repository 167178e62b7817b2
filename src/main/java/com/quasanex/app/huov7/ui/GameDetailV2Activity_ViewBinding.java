/*
 * Binds the views of a layout into the fields of a GameDetailV2Activity and sends clicks on five
 * image views to the activity's single onClick method. The constructor looks up each view by
 * resource id in the given root view and fails with the quoted field description if a required
 * view is missing or has the wrong type. The five clickable views are also kept in private fields
 * so that unbind can detach their listeners. unbind clears the activity's view fields, removes the
 * listeners and drops the target, so a second call throws.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.GameDetailDownView;
import com.quasanex.app.huov7.view.GameTagView;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

/**
 * T lets the same binding fill the fields of GameDetailV2Activity or of any subclass of it.
 */
public class GameDetailV2Activity_ViewBinding<T extends GameDetailV2Activity> implements Unbinder {
  /**
   * Set from construction until unbind; null afterwards is what marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each of the five click-view fields exists only so unbind can remove the listener set on that
   * view.
   */
  private View ivPayClickView;

  private View ivTitleLeftClickView;

  private View ivPayRoundClickView;

  private View ivDownManagerClickView;

  private View ivGotoMsgClickView;

  @UiThread
  public GameDetailV2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for the five clickable views: each is found once as a plain View, type-checked as an
    // ImageView by castView, then stored and given a listener.
    View view;
    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.llSizeType = Utils.findRequiredViewAsType(source, R.id.ll_size_type, "field 'llSizeType'", LinearLayout.class);
    target.tvGameStatus = Utils.findRequiredViewAsType(source, R.id.tv_game_status, "field 'tvGameStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pay, "field 'ivPay' and method 'onClick'");
    target.ivPay = Utils.castView(view, R.id.iv_pay, "field 'ivPay'", ImageView.class);
    ivPayClickView = view;
    // The debouncing listener filters out rapid repeat taps, so a quick double tap on the pay icon
    // normally reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same target.onClick, so that method must tell the views
        // apart by the view it is passed.
        target.onClick(p0);
      }
    });
    target.llHeadView = Utils.findRequiredViewAsType(source, R.id.ll_headView, "field 'llHeadView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", SViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_pay_round, "field 'ivPayRound' and method 'onClick'");
    target.ivPayRound = Utils.castView(view, R.id.iv_pay_round, "field 'ivPayRound'", ImageView.class);
    ivPayRoundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGameSize = Utils.findRequiredViewAsType(source, R.id.tv_game_size, "field 'tvGameSize'", TextView.class);
    target.gameTagView = Utils.findRequiredViewAsType(source, R.id.gameTagView, "field 'gameTagView'", GameTagView.class);
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", LoadStatusView.class);
    target.gameDetailDownView = Utils.findRequiredViewAsType(source, R.id.gameDetailDownView, "field 'gameDetailDownView'", GameDetailDownView.class);
    view = Utils.findRequiredView(source, R.id.iv_downManager, "field 'ivDownManager' and method 'onClick'");
    target.ivDownManager = Utils.castView(view, R.id.iv_downManager, "field 'ivDownManager'", ImageView.class);
    ivDownManagerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gotoMsg, "field 'ivGotoMsg' and method 'onClick'");
    target.ivGotoMsg = Utils.castView(view, R.id.iv_gotoMsg, "field 'ivGotoMsg'", ImageView.class);
    ivGotoMsgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.flRate = Utils.findRequiredViewAsType(source, R.id.fl_rate, "field 'flRate'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the activity's view fields read as null, so code that touches them after unbind
    // sees null and not the old views.
    target.ivGameImg = null;
    target.tvGameName = null;
    target.llSizeType = null;
    target.tvGameStatus = null;
    target.ivPay = null;
    target.llHeadView = null;
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.toolbar = null;
    target.tablayout = null;
    target.viewpager = null;
    target.ivPayRound = null;
    target.tvGameSize = null;
    target.gameTagView = null;
    target.loadview = null;
    target.gameDetailDownView = null;
    target.ivDownManager = null;
    target.ivGotoMsg = null;
    target.appBarLayout = null;
    target.tvRate = null;
    target.flRate = null;

    // Each listener captured the target, so clearing it removes the views' reference back to the
    // activity; the field is nulled next.
    ivPayClickView.setOnClickListener(null);
    ivPayClickView = null;
    ivTitleLeftClickView.setOnClickListener(null);
    ivTitleLeftClickView = null;
    ivPayRoundClickView.setOnClickListener(null);
    ivPayRoundClickView = null;
    ivDownManagerClickView.setOnClickListener(null);
    ivDownManagerClickView = null;
    ivGotoMsgClickView.setOnClickListener(null);
    ivGotoMsgClickView = null;

    // Done last so the guard above throws on any later call.
    this.target = null;
  }
}
