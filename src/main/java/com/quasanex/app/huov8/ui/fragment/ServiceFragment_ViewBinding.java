/*
 * Connects ServiceFragment to its inflated view: the constructor finds the two TextViews by ID and
 * gives the QQ and phone rows click listeners. Both rows route through DebouncingOnClickListener
 * to target.onClick, which switches on the view ID. The row views are kept in fields only so
 * unbind can detach their listeners. unbind then clears every reference and nulls target, so a
 * second call throws IllegalStateException.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class ServiceFragment_ViewBinding<T extends ServiceFragment> implements Unbinder {
  protected T target;

  private View view2131755829;

  private View view2131755831;

  @UiThread
  public ServiceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing or the view has another type. The quoted
    // text names the field in that error message.
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    // The returned row is stored so unbind can later remove this listener.
    view = Utils.findRequiredView(source, R.id.ll_qq, "method 'onClick'");
    view2131755829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tel, "method 'onClick'");
    view2131755831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvQq = null;
    target.tvTel = null;

    view2131755829.setOnClickListener(null);
    view2131755829 = null;
    view2131755831.setOnClickListener(null);
    view2131755831 = null;

    this.target = null;
  }
}
