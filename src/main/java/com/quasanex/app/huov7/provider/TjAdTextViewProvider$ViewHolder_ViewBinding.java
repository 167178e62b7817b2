/*
 * Looks up the marquee view of an ad text row by its id and stores it in the holder, and unbind
 * sets that field and the target to null. A second unbind throws because target is already null.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.view.widget.MarqueeView;

public class TjAdTextViewProvider$ViewHolder_ViewBinding<T extends TjAdTextViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TjAdTextViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marque_view, "field 'marqueeView'", MarqueeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.marqueeView = null;

    this.target = null;
  }
}
