/*
 * Binds three views from the inflated layout to the fragment's package-private fields by id, then
 * nulls those fields on unbind. The target is cleared as well, so a second unbind call throws
 * IllegalStateException.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class ScoreRecordFragmentYY_ViewBinding<T extends ScoreRecordFragmentYY> implements Unbinder {
  protected T target;

  @UiThread
  public ScoreRecordFragmentYY_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is another type, and its
    // message names the field from the string given.
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the views once they are unbound.
    target.swRefresh = null;
    target.recyclerView = null;
    target.llSearch = null;

    this.target = null;
  }
}
