/*
 * Connects MineExchangeRecordActivity's seven view fields to views in a source layout. It wires
 * the back arrow, the title-bar down icon and the shop link to the single onViewClicked(View)
 * method. Each of those three gets its own debouncing listener that passes the tapped view
 * through, so the activity's switch can tell them apart by id. unbind nulls all seven fields,
 * removes the three listeners and clears target; a second call throws.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class MineExchangeRecordActivity_ViewBinding<T extends MineExchangeRecordActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here only so unbind can remove their listeners.
   */
  private View ivTitleLeftView;

  private View ivTitleDownView;

  private View tvGotoShopView;

  @UiThread
  public MineExchangeRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Plain fields are found and cast in one required lookup, which fails if the id is absent or
    // the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is forwarded because the activity's handler switches on its id.
        target.onViewClicked(p0);
      }
    });
    // The local variable view is reused for each clickable view, so its value is saved into a
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.iv_title_down, "field 'ivTitleDown' and method 'onViewClicked'");
    target.ivTitleDown = Utils.castView(view, R.id.iv_title_down, "field 'ivTitleDown'", ImageView.class);
    ivTitleDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.llMessageNone = Utils.findRequiredViewAsType(source, R.id.ll_message_none, "field 'llMessageNone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_goto_shop, "field 'tvGotoShop' and method 'onViewClicked'");
    target.tvGotoShop = Utils.castView(view, R.id.tv_goto_shop, "field 'tvGotoShop'", TextView.class);
    tvGotoShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, when target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.swipeRefresh = null;
    target.ivTitleLeft = null;
    target.ivTitleDown = null;
    target.tvTitleName = null;
    target.llMessageNone = null;
    target.tvGotoShop = null;

    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    ivTitleDownView.setOnClickListener(null);
    ivTitleDownView = null;
    tvGotoShopView.setOnClickListener(null);
    tvGotoShopView = null;

    this.target = null;
  }
}
