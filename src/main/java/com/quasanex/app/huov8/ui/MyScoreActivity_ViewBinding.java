package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

/**
 * Binds the score, balance and title texts, and routes four clickable views to actionClick, which
 * switches on the view id.
 */
public class MyScoreActivity_ViewBinding<T extends MyScoreActivity> implements Unbinder {
  protected T target;

  private View view2131297160;

  private View view2131297396;

  private View view2131296778;

  private View view2131296651;

  @UiThread
  public MyScoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvYoutai = Utils.findRequiredViewAsType(source, R.id.tv_youtai, "field 'tvYoutai'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    // Each clickable view is kept in its own field so unbind can clear exactly the listeners it
    // set.
    view = Utils.findRequiredView(source, R.id.tv_do_exchange, "method 'actionClick'");
    view2131297160 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_youyai_recharge, "method 'actionClick'");
    view2131297396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record_detail, "method 'actionClick'");
    view2131296778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'actionClick'");
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding can be released only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvScore = null;
    target.tvYoutai = null;
    target.tvTitleName = null;

    // The listeners are removed before the fields are cleared, so after unbind no view refers to
    // target.
    view2131297160.setOnClickListener(null);
    view2131297160 = null;
    view2131297396.setOnClickListener(null);
    view2131297396 = null;
    view2131296778.setOnClickListener(null);
    view2131296778 = null;
    view2131296651.setOnClickListener(null);
    view2131296651 = null;

    this.target = null;
  }
}
