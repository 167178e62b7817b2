/*
 * Binds three views of the MainTjFragment layout to its fields and routes taps on three other
 * views to its onClick. The click-only views are kept in private fields solely so unbind can
 * remove their listeners. unbind then clears the fragment's fields and the target, and a second
 * call throws IllegalStateException.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class MainTjFragment_ViewBinding<T extends MainTjFragment> implements Unbinder {
  protected T target;

  private View view2131296540;

  private View view2131297193;

  private View view2131296539;

  @UiThread
  public MainTjFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyMainTj = Utils.findRequiredViewAsType(source, R.id.recy_main_tj, "field 'recyMainTj'", RecyclerView.class);
    target.srfMainTj = Utils.findRequiredViewAsType(source, R.id.srf_main_tj, "field 'srfMainTj'", SwipeRefreshLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // Bound only for its click: the view is not stored on the fragment, which is why the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.ib_goto_msg, "method 'onClick'");
    view2131296540 = view;
    // Each listener captures target, so it has to be removed in unbind to release the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_game_search, "method 'onClick'");
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_down_manager, "method 'onClick'");
    view2131296539 = view;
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
    // A second unbind fails here because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyMainTj = null;
    target.srfMainTj = null;
    target.llTop = null;

    view2131296540.setOnClickListener(null);
    view2131296540 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;

    this.target = null;
  }
}
