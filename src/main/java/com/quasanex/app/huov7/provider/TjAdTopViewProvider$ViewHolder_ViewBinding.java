/*
 * Binds the five views of the top-banner item layout onto a TjAdTopViewProvider.ViewHolder and
 * later clears them. The constructor finds each view by id under the given root and casts it to
 * the field's type, so a missing or wrongly typed view fails while the holder is being built. The
 * unbind method may succeed only once, because it nulls the target at the end.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov9.view.banner.BannerLayout;

public class TjAdTopViewProvider$ViewHolder_ViewBinding<T extends TjAdTopViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TjAdTopViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvGameSearch = Utils.findRequiredViewAsType(source, R.id.tv_game_search, "field 'tvGameSearch'", TextView.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is set to null as the last step below, so every unbind after the first ends here
    // with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGameSearch = null;
    target.ivMsg = null;
    target.llTop = null;
    target.banner = null;
    target.gridView = null;

    this.target = null;
  }
}
