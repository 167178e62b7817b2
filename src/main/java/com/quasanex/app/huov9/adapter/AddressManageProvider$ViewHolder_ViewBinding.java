/*
 * Binds the view fields of an address-list row holder and releases them again. The constructor
 * looks up each child view in the inflated row by resource id and assigns it to the holder. unbind
 * clears those fields. Construction comes first, and unbind can run once per instance.
 */
package com.quasanex.app.huov9.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class AddressManageProvider$ViewHolder_ViewBinding<T extends AddressManageProvider.ViewHolder> implements Unbinder {
  /**
   * The holder whose fields are filled in; unbind sets it to null so that a second call can be
   * detected.
   */
  protected T target;

  @UiThread
  public AddressManageProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the row lacks the id or the view has another type, so the
    // row layout must contain all five ids with matching widget types.
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPerson = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.tvDefault = null;
    target.llItem = null;

    this.target = null;
  }
}
