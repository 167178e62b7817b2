/*
 * Connects the download manager activity to its layout. It finds title, list and count views by id
 * and stores them in the activity's fields, and it sends clicks on five views to the activity's
 * onClick(View). The constructor binds everything up front on the UI thread. unbind() later clears
 * the same fields and detaches the same listeners, once only. The private View fields exist only
 * so unbind() can find the views whose listeners it has to remove.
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

public class DownloadManagerActivity_ViewBinding<T extends DownloadManagerActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards signals that the bindings are gone.
   */
  protected T target;

  /**
   * Reference kept only for unbind(), which clears this view's listener. The four View fields
   * below serve the same purpose for their own views.
   */
  private View view2131296651;

  private View view2131297366;

  private View view2131297249;

  private View view2131297108;

  private View view2131297107;

  @UiThread
  public DownloadManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method when iv_titleLeft is missing from
    // source, so a mismatched layout fails as soon as the activity binds.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    // Throws if the view found is not an ImageView.
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    view2131296651 = view;
    // The debouncing listener drops rapid repeated clicks. Every click handler here calls the same
    // onClick, so that method must branch on v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Found and cast in one step because nothing listens for clicks on it.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    view2131297366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvTypeName and the views after it, up to recyUnInstall and tvUninstallCount, are only
    // stored. The activity fills them; no listener is attached.
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_typeName, "field 'tvTypeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    view2131297249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.curHotRcyGame = Utils.findRequiredViewAsType(source, R.id.cur_hot_rcy_Game, "field 'curHotRcyGame'", RecyclerView.class);
    target.activityDownLoadManager = Utils.findRequiredViewAsType(source, R.id.activity_down_load_manager, "field 'activityDownLoadManager'", LinearLayout.class);
    target.recyDowning = Utils.findRequiredViewAsType(source, R.id.recy_downing, "field 'recyDowning'", RecyclerView.class);
    target.recyUnInstall = Utils.findRequiredViewAsType(source, R.id.recy_unInstall, "field 'recyUnInstall'", RecyclerView.class);
    target.tvUninstallCount = Utils.findRequiredViewAsType(source, R.id.tv_uninstall_count, "field 'tvUninstallCount'", TextView.class);
    // The two batch buttons for pausing and installing use the same pattern: find, cast, keep the
    // reference, then attach a listener.
    view = Utils.findRequiredView(source, R.id.tv_all_pause, "field 'tvAllPause' and method 'onClick'");
    target.tvAllPause = Utils.castView(view, R.id.tv_all_pause, "field 'tvAllPause'", TextView.class);
    view2131297108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_install, "field 'tvAllInstall' and method 'onClick'");
    target.tvAllInstall = Utils.castView(view, R.id.tv_all_install, "field 'tvAllInstall'", TextView.class);
    view2131297107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last field bound. A missing ll_like_game throws just like the others, after the earlier
    // fields have already been assigned.
    target.llLikeGame = Utils.findRequiredViewAsType(source, R.id.ll_like_game, "field 'llLikeGame'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor set is nulled here, including the non-clickable ones, so the
    // activity no longer holds views.
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.tvTypeName = null;
    target.tvMore = null;
    target.curHotRcyGame = null;
    target.activityDownLoadManager = null;
    target.recyDowning = null;
    target.recyUnInstall = null;
    target.tvUninstallCount = null;
    target.tvAllPause = null;
    target.tvAllInstall = null;
    target.llLikeGame = null;

    // Listener removal covers exactly the five views that got one in the constructor.
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131297366.setOnClickListener(null);
    view2131297366 = null;
    view2131297249.setOnClickListener(null);
    view2131297249 = null;
    view2131297108.setOnClickListener(null);
    view2131297108 = null;
    view2131297107.setOnClickListener(null);
    view2131297107 = null;

    // Nulling target last lets the guard reject any later call.
    this.target = null;
  }
}
