/*
 * Binds the views of an about-us screen into an AboutUsActivity with ButterKnife. The constructor
 * finds each view by id in the source view, casts it and stores it in the activity's fields. It
 * also routes clicks on six of those views to the activity's onClick, and keeps its own references
 * to those six so unbind can detach their listeners. Construction must come before unbind, and
 * unbind works only once, because it clears target and a second call throws.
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

/**
 * T lets a subclass of the activity use this binding; target stays set until unbind nulls it,
 * which also marks the binding as cleared.
 */
public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  /**
   * Held just so unbind can remove this view's click listener; views with no listener, such as
   * tvTitleName, get no reference here.
   */
  private View ivTitleLeftView;

  private View tvTitleRightView;

  private View tvCopyRightUrlView;

  private View llUsWeiboView;

  private View llUsWebsiteView;

  private View llUsQqView;

  @UiThread
  public AboutUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, naming the field and method in its
    // message, so a layout lacking any of these ids fails at bind time instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one is
    // handled; each of the six listeners forwards the clicked view to the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // A view with no click handler is found and cast in one call and is not kept by this binding.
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
    view = Utils.findRequiredView(source, R.id.tv_copyright_url, "field 'tvCopyRightUrl' and method 'onClick'");
    target.tvCopyRightUrl = Utils.castView(view, R.id.tv_copyright_url, "field 'tvCopyRightUrl'", TextView.class);
    tvCopyRightUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_us_weibo, "field 'llUsWeibo' and method 'onClick'");
    target.llUsWeibo = Utils.castView(view, R.id.ll_us_weibo, "field 'llUsWeibo'", LinearLayout.class);
    llUsWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_us_website, "field 'llUsWebsite' and method 'onClick'");
    // castView throws if the found view is not an instance of the given class.
    target.llUsWebsite = Utils.castView(view, R.id.ll_us_website, "field 'llUsWebsite'", TextView.class);
    llUsWebsiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_us_qq, "field 'llUsQq' and method 'onClick'");
    target.llUsQq = Utils.castView(view, R.id.ll_us_qq, "field 'llUsQq'", LinearLayout.class);
    llUsQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.activityAboutUs = Utils.findRequiredViewAsType(source, R.id.activity_about_us, "field 'activityAboutUs'", LinearLayout.class);
    target.tvCurVersion = Utils.findRequiredViewAsType(source, R.id.tv_curVersion, "field 'tvCurVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call lands here with target already null and throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.tvCopyRightUrl = null;
    target.llUsWeibo = null;
    target.llUsWebsite = null;
    target.tvQq = null;
    target.llUsQq = null;
    target.tvPhone = null;
    target.activityAboutUs = null;
    target.tvCurVersion = null;

    // Clearing the listeners releases the anonymous classes that capture target, so these views no
    // longer reference the activity.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    tvCopyRightUrlView.setOnClickListener(null);
    tvCopyRightUrlView = null;
    llUsWeiboView.setOnClickListener(null);
    llUsWeiboView = null;
    llUsWebsiteView.setOnClickListener(null);
    llUsWebsiteView = null;
    llUsQqView.setOnClickListener(null);
    llUsQqView = null;

    // Done last so the null check above catches any repeat call.
    this.target = null;
  }
}
