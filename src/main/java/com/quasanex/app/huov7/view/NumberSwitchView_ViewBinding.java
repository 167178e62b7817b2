/*
 * Connects the up and down views inside a NumberSwitchView's layout to the view's own onClick
 * handler, and later removes that connection. The constructor finds both views, stores them and
 * attaches listeners; unbind detaches the listeners and clears every reference, so it works once
 * per binding.
 */
package com.quasanex.app.huov7.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class NumberSwitchView_ViewBinding<T extends NumberSwitchView> implements Unbinder {
  protected T target;

  private View tvWidgetNumberUp;

  private View tvWidgetNumberDown;

  @UiThread
  public NumberSwitchView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the string names this binding in
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_widget_number_up, "method 'onClick'");
    tvWidgetNumberUp = view;
    // The debouncing listener filters rapid repeated clicks before handing the clicked view to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_widget_number_down, "method 'onClick'");
    tvWidgetNumberDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of on the
    // cleared views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    tvWidgetNumberUp.setOnClickListener(null);
    tvWidgetNumberUp = null;
    tvWidgetNumberDown.setOnClickListener(null);
    tvWidgetNumberDown = null;

    this.target = null;
  }
}
