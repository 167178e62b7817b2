/*
 * Binds the downloading-list activity to its layout by finding each required view by id and
 * storing it in a field of the activity. Clicks on five of those views, the title back button, the
 * two edit controls, select-all and delete, are sent to the activity's onClick(View). unbind()
 * nulls the fields and removes those five listeners, and it throws if it is called a second time.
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

public class DownloadingManagerActivity_ViewBinding<T extends DownloadingManagerActivity> implements Unbinder {
  /**
   * Holds the activity until unbind(); unbind() sets it to null and uses that null as its "already
   * cleared" flag.
   */
  protected T target;

  /**
   * Kept only so unbind() can detach this view's listener, as with the other private View fields.
   */
  private View view2131296651;

  private View view2131296590;

  private View view2131297167;

  private View view2131297321;

  private View view2131297155;

  @UiThread
  public DownloadingManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if source has no iv_titleLeft, so a missing view fails at bind
    // time.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    view2131296651 = view;
    // Rapid repeated clicks are filtered out. onClick is shared by every clickable view, so it has
    // to switch on v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    // The list has no click handler here, so one call finds and casts it.
    target.rcyDownloading = Utils.findRequiredViewAsType(source, R.id.rcy_downloading, "field 'rcyDownloading'", RecyclerView.class);
    // Select-all and delete are bound like the other clickable views: find, cast, keep the
    // reference, then add a listener.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The eight fields the constructor set are nulled here; code that reads them afterwards gets a
    // NullPointerException.
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.ivEdit = null;
    target.tvEdit = null;
    target.rcyDownloading = null;
    target.tvSelectAll = null;
    target.tvDelete = null;
    target.llEditMenu = null;

    // Removes the five listeners the constructor added, then drops each reference.
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
    view2131297167.setOnClickListener(null);
    view2131297167 = null;
    view2131297321.setOnClickListener(null);
    view2131297321 = null;
    view2131297155.setOnClickListener(null);
    view2131297155 = null;

    // Clearing target last makes a repeated call fail the guard.
    this.target = null;
  }
}
