/*
 * Binds views of a MainNewsFragment layout to the fragment's fields and sends clicks on three of
 * them to its onClick handler. The constructor looks up each view under the given source view and
 * casts it to the field's type. For the clickable views it also keeps a private reference, so
 * unbind can detach their listeners later. unbind reverses all of this: it clears the fragment's
 * fields, removes the three listeners and drops the target, so any further call throws.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

public class MainNewsFragment_ViewBinding<T extends MainNewsFragment> implements Unbinder {
  protected T target;

  private View view2131296653;

  private View view2131296836;

  private View view2131296940;

  @UiThread
  public MainNewsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView raises an error naming this description when the id is absent from source,
    // so a layout missing any of these views fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.main_gameSearch, "field 'mainGameSearch' and method 'onClick'");
    target.mainGameSearch = Utils.castView(view, R.id.main_gameSearch, "field 'mainGameSearch'", TextView.class);
    view2131296836 = view;
    // All three clickable views call the same target.onClick, which has to tell them apart by view
    // id. The debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tj_downManager, "field 'ivTjDownManager' and method 'onClick'");
    target.ivTjDownManager = Utils.castView(view, R.id.iv_tj_downManager, "field 'ivTjDownManager'", ImageView.class);
    view2131296653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivGotoMsg = Utils.findRequiredViewAsType(source, R.id.iv_gotoMsg, "field 'ivGotoMsg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_goto_msg, "field 'rlGotoMsg' and method 'onClick'");
    target.rlGotoMsg = Utils.castView(view, R.id.rl_goto_msg, "field 'rlGotoMsg'", RelativeLayout.class);
    view2131296940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabMainGame = Utils.findRequiredViewAsType(source, R.id.tab_main_game, "field 'tabMainGame'", SlidingTabLayout.class);
    target.vpMainNews = Utils.findRequiredViewAsType(source, R.id.vp_main_news, "field 'vpMainNews'", SViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Checked first so that a second unbind fails at once instead of dereferencing view fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainGameSearch = null;
    target.ivTjDownManager = null;
    target.ivGotoMsg = null;
    target.rlGotoMsg = null;
    target.tabMainGame = null;
    target.vpMainNews = null;

    // The anonymous listener captures target, so removing it before dropping the reference stops
    // the view from keeping the fragment reachable.
    view2131296836.setOnClickListener(null);
    view2131296836 = null;
    view2131296653.setOnClickListener(null);
    view2131296653 = null;
    view2131296940.setOnClickListener(null);
    view2131296940 = null;

    this.target = null;
  }
}
