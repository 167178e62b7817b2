/*
 * Binds the four child views of a sign-in calendar cell to its holder by resource id, and clears
 * them on unbind. Each lookup is required, so a missing view or one of the wrong type makes
 * construction fail.
 */
package com.quasanex.app.huov9.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class DateAdapter$ViewHolder_ViewBinding<T extends DateAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DateAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivStatus = null;
    target.tvDate = null;
    target.tvDesc = null;
    target.llItem = null;

    this.target = null;
  }
}
