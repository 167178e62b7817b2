/*
 * Binds ChangeSortDialog's views. The constructor looks up the three radio buttons and the group
 * by id, stores them in the dialog's fields, and routes clicks on the cancel text to actionClick;
 * unbind reverses all of it.
 */
package com.quasanex.app.huov8.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class ChangeSortDialog_ViewBinding<T extends ChangeSortDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the cancel view.
   */
  private View view2131297124;

  @UiThread
  public ChangeSortDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the inflated layout or has another type, and
    // the quoted text names the field in that error.
    target.radioButton01 = Utils.findRequiredViewAsType(source, R.id.radio_01, "field 'radioButton01'", RadioButton.class);
    target.radioButton02 = Utils.findRequiredViewAsType(source, R.id.radio_02, "field 'radioButton02'", RadioButton.class);
    target.radioButton03 = Utils.findRequiredViewAsType(source, R.id.radio_03, "field 'radioButton03'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'actionClick'");
    view2131297124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.radioButton01 = null;
    target.radioButton02 = null;
    target.radioButton03 = null;
    target.radioGroup = null;

    view2131297124.setOnClickListener(null);
    view2131297124 = null;

    this.target = null;
  }
}
