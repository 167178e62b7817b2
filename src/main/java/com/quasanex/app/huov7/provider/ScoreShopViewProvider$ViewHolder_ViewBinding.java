/*
 * Binds and unbinds the six views of a shop item row. The constructor looks up each required view
 * in the row by its id and stores it in the matching field of the holder. unbind sets those fields
 * and the target to null. unbind may succeed only once, because a second call finds target null
 * and throws.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class ScoreShopViewProvider$ViewHolder_ViewBinding<T extends ScoreShopViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ScoreShopViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is not in the row or the view is not of the given
    // class, and the quoted text names the field in that error.
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPtb = Utils.findRequiredViewAsType(source, R.id.tv_ptb, "field 'tvPtb'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field lets the holder stop pointing at views of a layout it no longer uses.
    target.ivShop = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvPtb = null;
    target.tvCount = null;
    target.tvFrom = null;

    this.target = null;
  }
}
