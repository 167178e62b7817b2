/*
 * Binds CommentActivity's four views from the source layout. It attaches click listeners that call
 * actionSubmit for the submit button and actionBack for the title-left view. The constructor fills
 * the target's fields. unbind reverses this by nulling those fields, detaching both listeners and
 * clearing target, so each binding can be unbound only once.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.widget.StarRatingView;

public class CommentActivity_ViewBinding<T extends CommentActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the submit button so that unbind can remove the listener set on it.
   */
  private View view2131296372;

  private View view2131296651;

  @UiThread
  public CommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.starRating = Utils.findRequiredViewAsType(source, R.id.star_rating, "field 'starRating'", StarRatingView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    View view;
    // One lookup serves both the btnSubmit field and the actionSubmit click method, which is why
    // the description names both.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'actionSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296372 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not start
    // two submit requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionSubmit();
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'actionBack'");
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.starRating = null;
    target.etComment = null;
    target.btnSubmit = null;
    target.tvCount = null;

    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296651.setOnClickListener(null);
    view2131296651 = null;

    this.target = null;
  }
}
