/*
 * Wires the sign-in screen's views into the SignInActivity fields and routes clicks on four of
 * them to its onClick(View), then undoes all of it on unbind. The constructor looks up each view
 * by id under the given root, casts it to the field's type and stores it on the target. The four
 * clickable views are also kept here so unbind can detach their listeners. unbind must come after
 * the constructor and works once: a second call finds target null and throws.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class SignInActivity_ViewBinding<T extends SignInActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are held apart from the target's fields because unbind nulls those fields
   * first and still needs these views to remove the listeners.
   */
  private View ivTitleLeftView;

  private View tvTitleRightView;

  private View ivSignTopView;

  private View btnSubmitView;

  /**
   * Every lookup is required, so a layout lacking any of these ids fails here instead of leaving a
   * null field; the string passed with each id names the field in that failure message.
   */
  @UiThread
  public SignInActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // All four listeners call the same target.onClick(View) and pass the clicked view, so the
    // activity tells them apart by view id; the debouncing listener drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_signTop, "field 'ivSignTop' and method 'onClick'");
    target.ivSignTop = Utils.castView(view, R.id.iv_signTop, "field 'ivSignTop'", ImageView.class);
    ivSignTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSignCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_count, "field 'tvSignCount'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activitySignIn = Utils.findRequiredViewAsType(source, R.id.activity_sign_in, "field 'activitySignIn'", LinearLayout.class);
    target.tvSignDesc = Utils.findRequiredViewAsType(source, R.id.tv_sign_desc, "field 'tvSignDesc'", TextView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvSignExplant = Utils.findRequiredViewAsType(source, R.id.tv_sign_explant, "field 'tvSignExplant'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; the guard turns a second call into an
    // IllegalStateException instead of a null dereference on the listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.ivSignTop = null;
    target.tvSignCount = null;
    target.recyclerview = null;
    target.btnSubmit = null;
    target.activitySignIn = null;
    target.tvSignDesc = null;
    target.ivTop = null;
    target.tvSignExplant = null;

    // Removing each listener drops the anonymous listener's reference to the target, so the views
    // no longer keep the activity reachable.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    ivSignTopView.setOnClickListener(null);
    ivSignTopView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    // Clearing target last makes any later unbind call hit the guard above.
    this.target = null;
  }
}
