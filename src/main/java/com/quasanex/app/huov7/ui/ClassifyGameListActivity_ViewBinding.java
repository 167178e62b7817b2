/*
 * Looks up this activity's title bar, tab strip, pager, tag flow layout and classify list in the
 * inflated layout, stores each in a field of the target and hands title-bar clicks to its onClick.
 * The constructor must run on the UI thread against a layout that contains every id. unbind
 * reverses all of this and marks the binding spent by nulling target, so it throws if called
 * again.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ClassifyGameListActivity_ViewBinding<T extends ClassifyGameListActivity> implements Unbinder {
  protected T target;

  /**
   * Only the two clickable views are kept, since only they carry listeners that unbind must
   * remove.
   */
  private View ivTitleLeftView;

  private View tvTitleRightView;

  @UiThread
  public ClassifyGameListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method so a missing view reports every binding
    // that depended on it.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // Rapid repeat taps are filtered out before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType finds and casts in one step and throws if the view is absent or of
    // another type.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views get no click handler, so only the target's field holds them and no separate
    // reference is kept.
    target.tabMainGame = Utils.findRequiredViewAsType(source, R.id.tab_main_game, "field 'tabMainGame'", SlidingTabLayout.class);
    target.vpGame = Utils.findRequiredViewAsType(source, R.id.vp_game, "field 'vpGame'", SViewPager.class);
    target.activityClassifyGameList = Utils.findRequiredViewAsType(source, R.id.activity_classify_game_list, "field 'activityClassifyGameList'", LinearLayout.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.tabClassifyRecy = Utils.findRequiredViewAsType(source, R.id.tab_classify_recy, "field 'tabClassifyRecy'", RecyclerView.class);
  }

  /**
   * Subclasses that override unbind must call this version, or the fields and listeners stay
   * bound.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.tabMainGame = null;
    target.vpGame = null;
    target.activityClassifyGameList = null;
    target.flowlayout = null;
    target.tabClassifyRecy = null;

    // Listeners are detached after the fields are nulled, using the references saved at bind time.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;

    // Set last, so the null check above trips on any later call.
    this.target = null;
  }
}
