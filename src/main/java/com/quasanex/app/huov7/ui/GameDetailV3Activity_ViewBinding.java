/*
 * Binds GameDetailV3Activity's view fields from a source view tree, sends clicks on two of those
 * views to the activity's onClick, and undoes both in unbind. The constructor looks up each view
 * by id with Butterknife's required lookups. The two clickable views are also kept in this
 * object's own fields, so unbind can still detach their listeners after the target's fields are
 * nulled. unbind may run only once per binding; a second call throws because target is already
 * null.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.GameDetailDownView;
import com.quasanex.app.huov7.view.GameTagView;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.quasanex.app.huov7.view.widget.XSViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class GameDetailV3Activity_ViewBinding<T extends GameDetailV3Activity> implements Unbinder {
  protected T target;

  /**
   * Holds the same view as target.detailBGView, so unbind can still remove its listener after the
   * target's field has been set to null.
   */
  private View detailBGClickView;

  /**
   * Plays the same role as detailBGClickView, for the pay image.
   */
  private View ivPayClickView;

  /**
   * All lookups are required. If source lacks one of these ids, or a view has another type,
   * Butterknife throws and binding stops partway, so the layout and these fields must change
   * together.
   */
  @UiThread
  public GameDetailV3Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_bg_detail, "field 'detailBGView' and method 'onClick'");
    target.detailBGView = view;
    detailBGClickView = view;
    // Both clickable views forward to the same target.onClick, which must tell them apart by the
    // view passed in. The debouncing base class drops clicks that come too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.llSizeType = Utils.findRequiredViewAsType(source, R.id.ll_size_type, "field 'llSizeType'", LinearLayout.class);
    target.tvGameStatus = Utils.findRequiredViewAsType(source, R.id.tv_game_status, "field 'tvGameStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pay, "field 'ivPay' and method 'onClick'");
    // The view is first fetched untyped and then cast, so the ImageView field and the listener
    // field get the same instance.
    target.ivPay = Utils.castView(view, R.id.iv_pay, "field 'ivPay'", ImageView.class);
    ivPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", XSViewPager.class);
    target.slidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
    target.tvGameSize = Utils.findRequiredViewAsType(source, R.id.tv_game_size, "field 'tvGameSize'", TextView.class);
    target.gameTagView = Utils.findRequiredViewAsType(source, R.id.gameTagView, "field 'gameTagView'", GameTagView.class);
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", LoadStatusView.class);
    target.gameDetailDownView = Utils.findRequiredViewAsType(source, R.id.gameDetailDownView, "field 'gameDetailDownView'", GameDetailDownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null here and throws instead of touching fields that
    // were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.detailBGView = null;
    target.ivGameImg = null;
    target.tvGameName = null;
    target.llSizeType = null;
    target.tvGameStatus = null;
    target.ivPay = null;
    target.tablayout = null;
    target.viewpager = null;
    target.slidingUpPanelLayout = null;
    target.tvGameSize = null;
    target.gameTagView = null;
    target.loadview = null;
    target.gameDetailDownView = null;

    // Listeners are removed through this object's own references, which still point at the views
    // after the target's fields are null.
    detailBGClickView.setOnClickListener(null);
    detailBGClickView = null;
    ivPayClickView.setOnClickListener(null);
    ivPayClickView = null;

    // Clearing target last is what makes the null check at the top reject a later call.
    this.target = null;
  }
}
