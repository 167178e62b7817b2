package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

/**
 * Binds the title and both red dots, and routes the back button and both message rows to
 * actionClick.
 */
public class MessageCenterActivity_ViewBinding<T extends MessageCenterActivity> implements Unbinder {
  protected T target;

  private View view2131296651;

  private View view2131296685;

  private View view2131296799;

  @UiThread
  public MessageCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.ivRedPointAct = Utils.findRequiredViewAsType(source, R.id.iv_redPoint_act, "field 'ivRedPointAct'", RoundedImageView.class);
    target.ivRedPointSys = Utils.findRequiredViewAsType(source, R.id.iv_redPoint_sys, "field 'ivRedPointSys'", RoundedImageView.class);
    // The back button has only a click method, not a field. Its view is kept only so unbind can
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'actionClick'");
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_active_msg, "method 'actionClick'");
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_system_msg, "method 'actionClick'");
    view2131296799 = view;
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
    // A second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleName = null;
    target.ivRedPointAct = null;
    target.ivRedPointSys = null;

    // Each listener is removed before its view reference is dropped, so no view keeps the activity
    // alive.
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296799.setOnClickListener(null);
    view2131296799 = null;

    this.target = null;
  }
}
