/*
 * Binds RecordDetailActivity's title, tab strip and pager fields to views under a root view, and
 * forwards debounced clicks on the back icon to actionLeft. The back icon view is kept only so
 * unbind can remove its listener. unbind nulls the fields, detaches that listener and throws if it
 * is called twice.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

public class RecordDetailActivity_ViewBinding<T extends RecordDetailActivity> implements Unbinder {
  protected T target;

  private View view2131296651;

  @UiThread
  public RecordDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", SViewPager.class);
    // The back icon is looked up but not stored on the activity, because only its click handler is
    // bound.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'actionLeft'");
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionLeft();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target signals that the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleName = null;
    target.tab = null;
    target.vp = null;

    view2131296651.setOnClickListener(null);
    view2131296651 = null;

    this.target = null;
  }
}
