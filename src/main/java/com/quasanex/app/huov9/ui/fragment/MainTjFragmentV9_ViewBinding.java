/*
 * Binds the views of a MainTjFragmentV9 layout into the fragment's fields and sends clicks on
 * seven of them to its onViewClicked. The constructor looks up each required view in the source
 * hierarchy and casts it to its field type. For each clickable view it also keeps the raw View in
 * a private field, so the listener can be removed later. unbind reverses all of this: it nulls the
 * fragment's view fields, detaches the seven listeners and clears target, so a second call fails.
 * The constructor must run on the UI thread, before the fragment uses any bound field.
 */
package com.quasanex.app.huov9.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov9.view.badge.BadgeView;
import com.quasanex.app.huov9.view.banner.BannerLayout;

public class MainTjFragmentV9_ViewBinding<T extends MainTjFragmentV9> implements Unbinder {
  /**
   * This is the fragment whose fields are filled. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * These hold the clickable views only so that unbind can remove their listeners, which capture
   * target.
   */
  private View tvGameSearchView;

  private View ivMsgView;

  private View llSignInView;

  private View llRankView;

  private View llKaifuView;

  private View llGameCategoryView;

  private View llNeteaseView;

  @UiThread
  public MainTjFragmentV9_ViewBinding(final T target, View source) {
    this.target = target;

    // This variable is reused for each clickable view. The view is found once, so the same
    // instance can be cast into the field, stored for unbind and given a listener.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // missing from source or the view has another type. A layout that drops one of these ids
    // therefore fails here rather than at first use.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_game_search, "field 'tvGameSearch' and method 'onViewClicked'");
    target.tvGameSearch = Utils.castView(view, R.id.tv_game_search, "field 'tvGameSearch'", TextView.class);
    tvGameSearchView = view;
    // DebouncingOnClickListener passes a click to doClick only if no other debounced click was
    // handled since the main thread last re-enabled it. As a result, a fast double tap reaches the
    // fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views share one handler, and the fragment tells them apart by p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onViewClicked'");
    target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerLayout.class);
    target.ivSignIn = Utils.findRequiredViewAsType(source, R.id.iv_sign_in, "field 'ivSignIn'", ImageView.class);
    target.tvSignIn = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sign_in, "field 'llSignIn' and method 'onViewClicked'");
    target.llSignIn = Utils.castView(view, R.id.ll_sign_in, "field 'llSignIn'", LinearLayout.class);
    llSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'ivRank'", ImageView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_rank, "field 'llRank' and method 'onViewClicked'");
    target.llRank = Utils.castView(view, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
    llRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivKaifu = Utils.findRequiredViewAsType(source, R.id.iv_kaifu, "field 'ivKaifu'", ImageView.class);
    target.tvKaifu = Utils.findRequiredViewAsType(source, R.id.tv_kaifu, "field 'tvKaifu'", TextView.class);
    // llTop is only bound, while the ll_ containers around it also get click listeners.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_kaifu, "field 'llKaifu' and method 'onViewClicked'");
    target.llKaifu = Utils.castView(view, R.id.ll_kaifu, "field 'llKaifu'", LinearLayout.class);
    llKaifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGameCategory = Utils.findRequiredViewAsType(source, R.id.iv_game_category, "field 'ivGameCategory'", ImageView.class);
    target.tvGameCategory = Utils.findRequiredViewAsType(source, R.id.tv_game_category, "field 'tvGameCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_game_category, "field 'llGameCategory' and method 'onViewClicked'");
    target.llGameCategory = Utils.castView(view, R.id.ll_game_category, "field 'llGameCategory'", LinearLayout.class);
    llGameCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNetease = Utils.findRequiredViewAsType(source, R.id.iv_netease, "field 'ivNetease'", ImageView.class);
    target.tvNeteaseGame = Utils.findRequiredViewAsType(source, R.id.tv_netease_game, "field 'tvNeteaseGame'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_netease, "field 'llNetease' and method 'onViewClicked'");
    target.llNetease = Utils.castView(view, R.id.ll_netease, "field 'llNetease'", LinearLayout.class);
    llNeteaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.badge = Utils.findRequiredViewAsType(source, R.id.badge, "field 'badge'", BadgeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding can be cleared once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment drop views it no longer shows. Any later use of these
    // fields fails with a NullPointerException instead of touching stale views.
    target.mAppBarLayout = null;
    target.recyclerView = null;
    target.swrefresh = null;
    target.tvGameSearch = null;
    target.ivMsg = null;
    target.banner = null;
    target.ivSignIn = null;
    target.tvSignIn = null;
    target.llSignIn = null;
    target.ivRank = null;
    target.tvRank = null;
    target.llRank = null;
    target.ivKaifu = null;
    target.tvKaifu = null;
    target.llTop = null;
    target.llKaifu = null;
    target.ivGameCategory = null;
    target.tvGameCategory = null;
    target.llGameCategory = null;
    target.ivNetease = null;
    target.tvNeteaseGame = null;
    target.llNetease = null;
    target.badge = null;

    // Each listener is an inner class holding target, so it is detached from its view before the
    // reference is dropped. The constructor set all seven fields, and the check above rules out a
    // second run.
    tvGameSearchView.setOnClickListener(null);
    tvGameSearchView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    llSignInView.setOnClickListener(null);
    llSignInView = null;
    llRankView.setOnClickListener(null);
    llRankView = null;
    llKaifuView.setOnClickListener(null);
    llKaifuView = null;
    llGameCategoryView.setOnClickListener(null);
    llGameCategoryView = null;
    llNeteaseView.setOnClickListener(null);
    llNeteaseView = null;

    // This is cleared last; the nulling above works through the local copy.
    this.target = null;
  }
}
