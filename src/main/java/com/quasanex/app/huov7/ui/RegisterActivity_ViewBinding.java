/*
 * Binds a RegisterActivity to the views of an inflated layout with Butterknife helpers, and later
 * releases them. The constructor looks up each required view in source by id, casts it and stores
 * it in the target's fields. For six clickable views it also attaches a debouncing listener that
 * forwards every click to target.onClick, and keeps each of those views in a private field. unbind
 * then clears the target's fields, detaches those listeners and drops the target, so it must be
 * called at most once after construction.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null here to detect a second call.
   */
  protected T target;

  /**
   * Each of these six fields keeps one clickable view so unbind can remove its listener without
   * looking the view up again.
   */
  private View view2131296651;

  private View view2131297366;

  private View view2131297197;

  private View view2131296370;

  private View view2131297103;

  private View view2131297349;

  /**
   * source must contain every id used below, since required lookups fail instead of returning
   * null. The quoted description strings only appear in the failure message.
   */
  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found, cast into the target field, saved in its
    // private field, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    view2131296651 = view;
    // All six listeners call the same target.onClick, so that method must tell the views apart by
    // v. The debouncing base class suppresses rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and cast in
    // one call and needs no saved reference.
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
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPhonePassword = Utils.findRequiredViewAsType(source, R.id.et_phonePassword, "field 'etPhonePassword'", EditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_authCode, "field 'etAuthCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getAuthCode, "field 'tvGetAuthCode' and method 'onClick'");
    target.tvGetAuthCode = Utils.castView(view, R.id.tv_getAuthCode, "field 'tvGetAuthCode'", TextView.class);
    view2131297197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirmPwd, "field 'etConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view2131297103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_register, "field 'tvSwitchRegister' and method 'onClick'");
    target.tvSwitchRegister = Utils.castView(view, R.id.tv_switch_register, "field 'tvSwitchRegister'", TextView.class);
    view2131297349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llPhoneRegister = Utils.findRequiredViewAsType(source, R.id.ll_phone_register, "field 'llPhoneRegister'", LinearLayout.class);
    target.llAccountRegister = Utils.findRequiredViewAsType(source, R.id.ll_account_register, "field 'llAccountRegister'", LinearLayout.class);
    target.tvRegisterTitle = Utils.findRequiredViewAsType(source, R.id.tv_register_title, "field 'tvRegisterTitle'", TextView.class);
  }

  /**
   * Subclasses overriding this must call super so these fields and listeners are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call, or a call after the bindings were cleared, fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding references to the views.
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.etPhone = null;
    target.etPhonePassword = null;
    target.etAuthCode = null;
    target.tvGetAuthCode = null;
    target.etAccount = null;
    target.etPassword = null;
    target.etConfirmPwd = null;
    target.btnRegister = null;
    target.tvAgreement = null;
    target.tvSwitchRegister = null;
    target.llPhoneRegister = null;
    target.llAccountRegister = null;
    target.tvRegisterTitle = null;

    // Each anonymous listener captured the final target, so leaving it attached would let the view
    // keep the activity reachable. The listener is removed before its field is nulled, because
    // that field is the only reference used to reach it.
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131297366.setOnClickListener(null);
    view2131297366 = null;
    view2131297197.setOnClickListener(null);
    view2131297197 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131297103.setOnClickListener(null);
    view2131297103 = null;
    view2131297349.setOnClickListener(null);
    view2131297349 = null;

    // Cleared last, so any later call to unbind hits the null check instead of dereferencing
    // already-nulled view fields.
    this.target = null;
  }
}
