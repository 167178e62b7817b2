/*
 * Binds SaleAccountActivity's header, list and description fields to views under a root view.
 * Debounced clicks on the re-choose text and the back icon both go to the same actionClick method.
 * Those two clickable views are kept in private fields so unbind can detach their listeners.
 * unbind nulls the six fields, removes the listeners and rejects a second call.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class SaleAccountActivity_ViewBinding<T extends SaleAccountActivity> implements Unbinder {
  protected T target;

  private View view2131297298;

  private View view2131296651;

  @UiThread
  public SaleAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    // tv_re_choice is both a field and a click source, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_re_choice, "field 'tvReChoice' and method 'actionClick'");
    target.tvReChoice = Utils.castView(view, R.id.tv_re_choice, "field 'tvReChoice'", TextView.class);
    view2131297298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
    target.rvSaleAccount = Utils.findRequiredViewAsType(source, R.id.rv_sale_account, "field 'rvSaleAccount'", RecyclerView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // The back icon has no field on the activity; it is found only to route its click to
    // actionClick, which finishes the screen for either view.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'actionClick'");
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleName = null;
    target.ivIcon = null;
    target.tvGameName = null;
    target.tvReChoice = null;
    target.rvSaleAccount = null;
    target.tvDesc = null;

    view2131297298.setOnClickListener(null);
    view2131297298 = null;
    view2131296651.setOnClickListener(null);
    view2131296651 = null;

    this.target = null;
  }
}
