/*
 * Binds the recycler view, the title views and the swipe layout of GameAccountListActivity. Clicks
 * on both the title-left image and the title-right text go to its single onClick.
 * baseRefreshLayout is not touched here, because the activity builds it itself. unbind clears the
 * four fields and both listeners, and throws if it is called a second time.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class GameAccountListActivity_ViewBinding<T extends GameAccountListActivity> implements Unbinder {
  protected T target;

  /**
   * This field and the next hold the two clickable views, so that unbind can remove their
   * listeners.
   */
  private View view2131296651;

  private View view2131297366;

  @UiThread
  public GameAccountListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the layout lacks a RecyclerView with this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    // The title-right view has a click method but no field, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "method 'onClick'");
    view2131297366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the same handler as the left image; onClick tells the two apart by the view id.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat call fails here, because the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.swrefresh = null;

    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131297366.setOnClickListener(null);
    view2131297366 = null;

    this.target = null;
  }
}
