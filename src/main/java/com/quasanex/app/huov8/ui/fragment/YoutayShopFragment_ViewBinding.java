/*
 * Binds the shop fragment's views and its single click handler by resource id, and undoes that on
 * unbind. The constructor looks up the title, pager, score label and grid as required views, which
 * fail when the id is missing or the type differs. It routes clicks on the left title icon to
 * actionClick through a debouncing listener. unbind clears every field and detaches the listener,
 * and a second call throws IllegalStateException.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.widget.RTextView;
import com.liang530.views.viewpager.SViewPager;

public class YoutayShopFragment_ViewBinding<T extends YoutayShopFragment> implements Unbinder {
  /**
   * Set to null by unbind, and that null value marks the binding as already released.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set on the left title icon.
   */
  private View view2131296651;

  @UiThread
  public YoutayShopFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", SViewPager.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", RTextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The plain View is kept rather than cast, because only its listener is needed.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'actionClick'");
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleName = null;
    target.vp = null;
    target.tvScore = null;
    target.recycler = null;

    view2131296651.setOnClickListener(null);
    view2131296651 = null;

    this.target = null;
  }
}
