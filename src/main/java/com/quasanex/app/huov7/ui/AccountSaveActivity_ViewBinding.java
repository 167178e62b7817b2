/*
 * Finds six views of AccountSaveActivity's layout inside the supplied root, assigns them to the
 * activity's fields, and sends clicks on four of them, the left title icon and the phone, mail and
 * password rows, to the activity's onClick. unbind nulls those fields, removes the four listeners
 * through the private View fields, and clears target, so it can succeed only once.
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

public class AccountSaveActivity_ViewBinding<T extends AccountSaveActivity> implements Unbinder {
  protected T target;

  /**
   * Only the four clickable views are kept here, so unbind can still reach them to remove
   * listeners after the activity's own fields are nulled.
   */
  private View ivTitleLeftView;

  private View llPhoneView;

  private View llMailView;

  private View llPasswordView;

  /**
   * Requires the UI thread; any missing id or wrong view class throws IllegalStateException during
   * construction.
   */
  @UiThread
  public AccountSaveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    // Unlike the account-management binding, the right title text gets no click listener here, so
    // it is only looked up and cast.
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onClick'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    llPhoneView = view;
    // All four debounced listeners forward the clicked view to the same onClick, so the activity
    // must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mail, "field 'llMail' and method 'onClick'");
    target.llMail = Utils.castView(view, R.id.ll_mail, "field 'llMail'", LinearLayout.class);
    llMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_password, "field 'llPassword' and method 'onClick'");
    target.llPassword = Utils.castView(view, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    llPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.llPhone = null;
    target.llMail = null;
    target.llPassword = null;

    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llMailView.setOnClickListener(null);
    llMailView = null;
    llPasswordView.setOnClickListener(null);
    llPasswordView = null;

    // Cleared only after every field and listener, which is what makes the check above reject
    // repeat calls.
    this.target = null;
  }
}
