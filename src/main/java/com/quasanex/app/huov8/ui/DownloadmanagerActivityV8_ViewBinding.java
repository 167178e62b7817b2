/*
 * Binds the four views that DownloadmanagerActivityV8 declares. Clicks on the title-left image go
 * to its onClick, which receives the clicked view so its switch can match on the id. unbind nulls
 * the fields, detaches the listener and clears target, and a second call throws.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

public class DownloadmanagerActivityV8_ViewBinding<T extends DownloadmanagerActivityV8> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can clear the click listener set on this view.
   */
  private View view2131296651;

  @UiThread
  public DownloadmanagerActivityV8_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the ivTitleLeft field and the onClick method, so the error
    // description names both.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onClick reads its id to decide what to do.
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    // The pager and tab strip must both exist in the layout, or binding throws before setupUI
    // runs.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", SViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a repeat call, because the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.vp = null;
    target.tablayout = null;

    view2131296651.setOnClickListener(null);
    view2131296651 = null;

    this.target = null;
  }
}
