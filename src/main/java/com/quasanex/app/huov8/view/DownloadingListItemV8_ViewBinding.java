/*
 * Connects DownloadingListItemV8 to its inflated children. The constructor finds each required
 * view by id and stores it in the row's fields. The status text, the delete text and the row
 * container also get click listeners that forward to the row's onClick, which tells them apart by
 * id. unbind nulls the fields and detaches those listeners.
 */
package com.quasanex.app.huov8.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class DownloadingListItemV8_ViewBinding<T extends DownloadingListItemV8> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the row's fields
   * are cleared.
   */
  private View tvDownStatusView;
  private View tvDeleteView;
  private View gameListItemView;

  @UiThread
  public DownloadingListItemV8_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tv_totle = Utils.findRequiredViewAsType(source, R.id.tv_totle, "field 'tv_totle'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.pbDown = Utils.findRequiredViewAsType(source, R.id.pb_down, "field 'pbDown'", ProgressBar.class);
    // A view that is both a field and a click target is found once and cast to its type, and that
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_down_status, "field 'tvDownStatus' and method 'onClick'");
    target.tvDownStatus = Utils.castView(view, R.id.tv_down_status, "field 'tvDownStatus'", TextView.class);
    tvDownStatusView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so
    // near-simultaneous taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_list_item, "field 'gameListItem' and method 'onClick'");
    target.gameListItem = Utils.castView(view, R.id.game_list_item, "field 'gameListItem'", RelativeLayout.class);
    gameListItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGameImg = null;
    target.tvGameName = null;
    target.tv_totle = null;
    target.tvProgress = null;
    target.pbDown = null;
    target.tvDownStatus = null;
    target.tvDelete = null;
    target.gameListItem = null;

    // Listeners are removed from the stored views so the views no longer hold the row after
    // unbinding.
    tvDownStatusView.setOnClickListener(null);
    tvDownStatusView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    gameListItemView.setOnClickListener(null);
    gameListItemView = null;

    this.target = null;
  }
}
