/*
 * Binds the detail-benefits fragment's views with Butter Knife. The constructor resolves six
 * required views by id into the fragment's fields. It wires the "more gift" and "more coupon" text
 * views to the fragment's shared `onClick` through debounced listeners. `unbind` nulls the fields,
 * detaches both listeners and then refuses any further call.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class DetailFuliFragment_ViewBinding<T extends DetailFuliFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so `unbind` can remove the click listener even after `target.tvMoreGift` is cleared.
   */
  private View tvMoreGiftView;

  private View tvMoreCouponView;

  @UiThread
  public DetailFuliFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerGift = Utils.findRequiredViewAsType(source, R.id.recycler_gift, "field 'recyclerGift'", RecyclerView.class);
    target.recyclerCoupon = Utils.findRequiredViewAsType(source, R.id.recycler_coupon, "field 'recyclerCoupon'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_gift, "field 'tvMoreGift' and method 'onClick'");
    target.tvMoreGift = Utils.castView(view, R.id.tv_more_gift, "field 'tvMoreGift'", TextView.class);
    tvMoreGiftView = view;
    // Debounced: repeat taps before the first click is handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same `view` variable is reused. Its earlier value is already saved in `tvMoreGiftView`.
    view = Utils.findRequiredView(source, R.id.tv_more_coupon, "field 'tvMoreCoupon' and method 'onClick'");
    target.tvMoreCoupon = Utils.castView(view, R.id.tv_more_coupon, "field 'tvMoreCoupon'", TextView.class);
    tvMoreCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llGift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'llGift'", LinearLayout.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice. The second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerGift = null;
    target.recyclerCoupon = null;
    target.tvMoreGift = null;
    target.tvMoreCoupon = null;
    target.llGift = null;
    target.llCoupon = null;

    // Uses the stored views, not the fragment fields, which are null by this point.
    tvMoreGiftView.setOnClickListener(null);
    tvMoreGiftView = null;
    tvMoreCouponView.setOnClickListener(null);
    tvMoreCouponView = null;

    // Nulling `target` makes any later `unbind` hit the guard above.
    this.target = null;
  }
}
