/*
 * Binds the views of a YoutayTaskFragment layout into its fields and sends clicks on four of them
 * to its onViewClicked. The constructor finds each required view in the source hierarchy and casts
 * it to its field type. For each of the four clickable views it also keeps the raw View privately
 * and installs a debounced listener. unbind nulls every bound field, removes those four listeners
 * and clears target, so a second call throws. The constructor must run on the UI thread, before
 * the fragment uses any bound field.
 */
package com.quasanex.app.huov9.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class YoutayTaskFragment_ViewBinding<T extends YoutayTaskFragment> implements Unbinder {
  /**
   * This is null after unbind, and that null is what the check in unbind tests.
   */
  protected T target;

  /**
   * These views are kept only so unbind can detach the listeners that hold target.
   */
  private View ivTitleLeftView;

  private View tvGrandView;

  private View rlSignView;

  private View tvGoCompleteView;

  @UiThread
  public YoutayTaskFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is found as a plain View first, so the one instance can be cast into the field,
    // saved for unbind and given a listener. A missing id throws an IllegalStateException whose
    // message names the quoted field and method.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // The debouncing listener forwards a click only if no other debounced click ran since the main
    // thread re-enabled it, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The four clickable views share this handler and are told apart by p0.
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    target.ivTitleDown = Utils.findRequiredViewAsType(source, R.id.iv_title_down, "field 'ivTitleDown'", ImageView.class);
    target.huoSdkRlTitle = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huoSdkRlTitle'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_grand, "field 'tvGrand' and method 'onViewClicked'");
    target.tvGrand = Utils.castView(view, R.id.tv_grand, "field 'tvGrand'", TextView.class);
    tvGrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llReceive = Utils.findRequiredViewAsType(source, R.id.ll_receive, "field 'llReceive'", LinearLayout.class);
    // line is stored as a plain View without a cast, so only a missing id can make this lookup
    // throw.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.recyclerDate = Utils.findRequiredViewAsType(source, R.id.recycler_date, "field 'recyclerDate'", RecyclerView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sign, "field 'rlSign' and method 'onViewClicked'");
    target.rlSign = Utils.castView(view, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
    rlSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_complete, "field 'tvGoComplete' and method 'onViewClicked'");
    target.tvGoComplete = Utils.castView(view, R.id.tv_go_complete, "field 'tvGoComplete'", TextView.class);
    tvGoCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCompleteProgress = Utils.findRequiredViewAsType(source, R.id.tv_complete_progress, "field 'tvCompleteProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Any call after the first one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.ivTitleDown = null;
    target.huoSdkRlTitle = null;
    target.recyclerView = null;
    target.tvMonth = null;
    target.tvGrand = null;
    target.llReceive = null;
    target.line = null;
    target.recyclerDate = null;
    target.tvSign = null;
    target.tvReward = null;
    target.rlSign = null;
    target.imgIcon = null;
    target.tvName = null;
    target.tvDesc = null;
    target.tvGoComplete = null;
    target.tvCompleteProgress = null;

    // Each listener captures target, so it is removed before its field is dropped. All four fields
    // were set in the constructor, so they are non-null on a first unbind.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvGrandView.setOnClickListener(null);
    tvGrandView = null;
    rlSignView.setOnClickListener(null);
    rlSignView = null;
    tvGoCompleteView.setOnClickListener(null);
    tvGoCompleteView = null;

    // This is cleared last and marks the binding as used up.
    this.target = null;
  }
}
