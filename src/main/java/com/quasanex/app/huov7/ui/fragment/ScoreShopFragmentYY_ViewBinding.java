/*
 * Binds the fragment's annotated view fields to views found in a layout and wires the search text
 * view's click to onViewClicked. The constructor looks up each required view by id and type and
 * keeps the search view in view2131297215, so that unbind can detach its listener. unbind then
 * clears every bound field and may run only once per binding.
 */
package com.quasanex.app.huov7.ui.fragment;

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

public class ScoreShopFragmentYY_ViewBinding<T extends ScoreShopFragmentYY> implements Unbinder {
  protected T target;

  private View view2131297215;

  @UiThread
  public ScoreShopFragmentYY_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_good_search, "field 'tvGoodSearch' and method 'onViewClicked'");
    target.tvGoodSearch = Utils.castView(view, R.id.tv_good_search, "field 'tvGoodSearch'", TextView.class);
    view2131297215 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, and then calls the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imgLife = Utils.findRequiredViewAsType(source, R.id.img_life, "field 'imgLife'", ImageView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tvWantBuy = Utils.findRequiredViewAsType(source, R.id.tv_want_buy, "field 'tvWantBuy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swRefresh = null;
    target.recyclerView = null;
    target.tvGoodSearch = null;
    target.imgLife = null;
    target.llSearch = null;
    target.tvWantBuy = null;

    // Removing the listener drops its captured reference to target, so the view no longer keeps
    // the fragment reachable.
    view2131297215.setOnClickListener(null);
    view2131297215 = null;

    this.target = null;
  }
}
