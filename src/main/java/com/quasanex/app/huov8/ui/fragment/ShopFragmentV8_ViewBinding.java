/*
 * Connects ShopFragmentV8 to its inflated view by finding the banner, tab layout, app bar and view
 * pager by ID; no click listeners are set here. Each lookup throws if its ID is missing or the
 * view has another type. unbind nulls all four fields and target, so a second unbind throws
 * IllegalStateException.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.viewpager.SViewPager;
import com.youth.banner.Banner;

public class ShopFragmentV8_ViewBinding<T extends ShopFragmentV8> implements Unbinder {
  protected T target;

  @UiThread
  public ShopFragmentV8_ViewBinding(T target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", SViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any fragment code that dereferences these fields throws NullPointerException.
    target.banner = null;
    target.tabLayout = null;
    target.appBarLayout = null;
    target.viewpager = null;

    this.target = null;
  }
}
