/*
 * Looks up every view the account-management activity uses inside a supplied root view, stores
 * each one in a field of the target activity, and sends clicks on seven of them to the activity's
 * single onClick method. The constructor does all lookups at once, so binding fails straight away
 * if the layout lacks an id or holds a view of another class. unbind reverses the work: it nulls
 * the activity's fields, removes the click listeners through the private View fields kept for that
 * purpose, and then drops the target, after which a second unbind call throws.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

/**
 * T lets a subclass of the activity be bound by this same class; it must expose the assigned
 * fields and an onClick(View) method reachable from this package.
 */
public class AccountManageActivity_ViewBinding<T extends AccountManageActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes; null here is the signal that the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Each of these private fields holds one clickable view only so that unbind can remove its
   * listener, because unbind nulls the target's own fields before it touches the listeners.
   */
  private View ivTitleLeftView;

  private View tvTitleRightView;

  private View rlUpdateHeadImgView;

  private View llUpdateNameView;

  private View llBindPhoneView;

  private View llBindEmailView;

  private View llUpdatePwdView;

  /**
   * Must run on the UI thread, and source must contain every id below; a missing id or a view of
   * the wrong class makes ButterKnife throw IllegalStateException, leaving the target partly
   * bound.
   */
  @UiThread
  public AccountManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message, naming the field and the click
    // method that needed this id.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // ButterKnife's debouncing listener drops a click that arrives before an earlier debounced
    // click has been re-enabled on the main thread, so a fast double tap calls onClick once. Every
    // listener passes the clicked view, so onClick must tell the seven sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views with no click handler are looked up and cast in one step and are not kept in a private
    // field, since unbind has no listener to remove from them.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivTitleDown = Utils.findRequiredViewAsType(source, R.id.iv_title_down, "field 'ivTitleDown'", ImageView.class);
    target.huoSdkRlTitle = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huoSdkRlTitle'", RelativeLayout.class);
    target.ivMineHead = Utils.findRequiredViewAsType(source, R.id.iv_mineHead, "field 'ivMineHead'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_updateHeadImg, "field 'rlUpdateHeadImg' and method 'onClick'");
    // The row is cast to LinearLayout; if the layout declares another view class for this id,
    // castView throws here.
    target.rlUpdateHeadImg = Utils.castView(view, R.id.rl_updateHeadImg, "field 'rlUpdateHeadImg'", LinearLayout.class);
    rlUpdateHeadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_updateName, "field 'llUpdateName' and method 'onClick'");
    target.llUpdateName = Utils.castView(view, R.id.ll_updateName, "field 'llUpdateName'", LinearLayout.class);
    llUpdateNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvPhoneStatus = Utils.findRequiredViewAsType(source, R.id.tv_phone_status, "field 'tvPhoneStatus'", TextView.class);
    target.tvBindMobile = Utils.findRequiredViewAsType(source, R.id.tv_bindMobile, "field 'tvBindMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bind_phone, "field 'llBindPhone' and method 'onClick'");
    target.llBindPhone = Utils.castView(view, R.id.ll_bind_phone, "field 'llBindPhone'", LinearLayout.class);
    llBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvEmailStatus = Utils.findRequiredViewAsType(source, R.id.tv_email_status, "field 'tvEmailStatus'", TextView.class);
    target.tvBindEmail = Utils.findRequiredViewAsType(source, R.id.tv_bindEmail, "field 'tvBindEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bind_email, "field 'llBindEmail' and method 'onClick'");
    target.llBindEmail = Utils.castView(view, R.id.ll_bind_email, "field 'llBindEmail'", LinearLayout.class);
    llBindEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_updatePwd, "field 'llUpdatePwd' and method 'onClick'");
    target.llUpdatePwd = Utils.castView(view, R.id.ll_updatePwd, "field 'llUpdatePwd'", LinearLayout.class);
    llUpdatePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.activityAccountManage = Utils.findRequiredViewAsType(source, R.id.activity_account_manage, "field 'activityAccountManage'", LinearLayout.class);
  }

  /**
   * CallSuper means a subclass that overrides unbind must call this version, or the fields and
   * listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first call clears target at its end, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 18 activity fields are nulled so the activity no longer holds the views after unbinding.
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.ivTitleDown = null;
    target.huoSdkRlTitle = null;
    target.ivMineHead = null;
    target.rlUpdateHeadImg = null;
    target.textView3 = null;
    target.tvNickName = null;
    target.llUpdateName = null;
    target.tvPhoneStatus = null;
    target.tvBindMobile = null;
    target.llBindPhone = null;
    target.tvEmailStatus = null;
    target.tvBindEmail = null;
    target.llBindEmail = null;
    target.llUpdatePwd = null;
    target.activityAccountManage = null;

    // Removing each listener drops the view's reference to the anonymous class, which holds the
    // target, so a retained view cannot keep the activity reachable; the private field is nulled
    // right after.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    rlUpdateHeadImgView.setOnClickListener(null);
    rlUpdateHeadImgView = null;
    llUpdateNameView.setOnClickListener(null);
    llUpdateNameView = null;
    llBindPhoneView.setOnClickListener(null);
    llBindPhoneView = null;
    llBindEmailView.setOnClickListener(null);
    llBindEmailView = null;
    llUpdatePwdView.setOnClickListener(null);
    llUpdatePwdView = null;

    // Cleared last; from here on the guard above rejects any further call.
    this.target = null;
  }
}
