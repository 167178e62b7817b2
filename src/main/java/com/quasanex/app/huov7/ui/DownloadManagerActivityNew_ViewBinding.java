/*
 * Finds the views of the download manager screen in the given view tree and stores each in a field
 * of the target activity. It also sends clicks on six of those views to the activity's single
 * onClick(View). The constructor runs on the UI thread and must finish before the activity reads
 * those fields. unbind() undoes it: it nulls the fields and detaches every listener so that
 * neither side keeps the other alive. Each clickable view is also kept in a private field of this
 * class, because unbind() needs it to remove the listener.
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
import com.quasanex.app.huov7.view.DownloadingGamesView;

public class DownloadManagerActivityNew_ViewBinding<T extends DownloadManagerActivityNew> implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind(), which treats null as "already unbound".
   */
  protected T target;

  /**
   * Kept only so unbind() can remove the click listener added below. The other private View fields
   * work the same way.
   */
  private View view2131296651;

  private View view2131296590;

  private View view2131297167;

  private View view2131296430;

  private View view2131297321;

  private View view2131297155;

  @UiThread
  public DownloadManagerActivityNew_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the field and method text, when
    // source has no view with this id. A layout that lacks any of these views therefore fails at
    // bind time, not later with a null field.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so the activity field always holds
    // the declared type.
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    view2131296651 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a double tap does not call
    // onClick twice. All six clickable views share one onClick, which has to tell them apart by
    // v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is not clickable, so it is found and cast in one call and needs no private field.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onClick'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    view2131296590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view2131297167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.downloading_games, "field 'downloadingGames' and method 'onClick'");
    // The cast fails unless the layout uses DownloadingGamesView here. Its clicks go to the same
    // onClick as the rest.
    target.downloadingGames = Utils.castView(view, R.id.downloading_games, "field 'downloadingGames'", DownloadingGamesView.class);
    view2131296430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rcyDownloadComplite = Utils.findRequiredViewAsType(source, R.id.rcy_download_complite, "field 'rcyDownloadComplite'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onClick'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    view2131297321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view2131297155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llEditMenu = Utils.findRequiredViewAsType(source, R.id.ll_edit_menu, "field 'llEditMenu'", LinearLayout.class);
    target.activityDownLoadManager = Utils.findRequiredViewAsType(source, R.id.activity_down_load_manager, "field 'activityDownLoadManager'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments any activity code that still uses a view field gets a
    // NullPointerException.
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.ivEdit = null;
    target.tvEdit = null;
    target.downloadingGames = null;
    target.rcyDownloadComplite = null;
    target.tvSelectAll = null;
    target.tvDelete = null;
    target.llEditMenu = null;
    target.activityDownLoadManager = null;

    // Each listener is removed before its reference is dropped; reversing the order would leave
    // the listener attached.
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
    view2131297167.setOnClickListener(null);
    view2131297167 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131297321.setOnClickListener(null);
    view2131297321 = null;
    view2131297155.setOnClickListener(null);
    view2131297155 = null;

    // Clearing target last is what makes the guard above fire on a repeated call.
    this.target = null;
  }
}
