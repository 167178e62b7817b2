/*
 * Binds the four shortcut rows of the home option column onto a
 * TjOptionColumnViewProvider.ViewHolder, and clears them again on unbind. Each row is looked up by
 * id under the root view and cast to LinearLayout, so a missing or mistyped view fails during
 * construction. A second call to unbind throws IllegalStateException because the target has
 * already been nulled.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class TjOptionColumnViewProvider$ViewHolder_ViewBinding<T extends TjOptionColumnViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TjOptionColumnViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    target.llKaifu = Utils.findRequiredViewAsType(source, R.id.ll_kaifu, "field 'llKaifu'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.llNewGame = Utils.findRequiredViewAsType(source, R.id.ll_new_game, "field 'llNewGame'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llMsg = null;
    target.llKaifu = null;
    target.llSearch = null;
    target.llNewGame = null;

    // Dropping the target here is what makes any later unbind call fail the null check above.
    this.target = null;
  }
}
