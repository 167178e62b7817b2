/*
 * Binds the detail-description fragment's fields to views in its layout using Butter Knife. The
 * constructor looks up each required view in `source` by resource id, casts it to the field's type
 * and stores it on `target`. Butter Knife throws if a required view is absent or of the wrong
 * type. Two text views also get debounced click listeners that forward to the fragment's shared
 * `onClick`. `unbind` later clears every field and both listeners, and can run only once per
 * binding.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.GameStartInfoView;
import com.ms.square.android.expandabletextview.ExpandableTextView;

public class DetailDescFragment_ViewBinding<T extends DetailDescFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the clickable view separately from `target.tvLikeRefresh` so `unbind` can still detach
   * its listener after the fragment's fields are nulled.
   */
  private View tvLikeRefreshView;

  private View tvGotoFeedbackView;

  @UiThread
  public DetailDescFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field assignment and a click
    // listener.
    View view;
    target.rcyGameImgs = Utils.findRequiredViewAsType(source, R.id.rcy_game_imgs, "field 'rcyGameImgs'", RecyclerView.class);
    target.expandableText = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandableText'", TextView.class);
    target.expandCollapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expandCollapse'", ImageButton.class);
    target.expandTextView = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expandTextView'", ExpandableTextView.class);
    target.rlGameIntroduce = Utils.findRequiredViewAsType(source, R.id.rl_game_introduce, "field 'rlGameIntroduce'", LinearLayout.class);
    // The description string appears only in the exception message when the id is not found in
    // `source`.
    view = Utils.findRequiredView(source, R.id.tv_like_refresh, "field 'tvLikeRefresh' and method 'onClick'");
    target.tvLikeRefresh = Utils.castView(view, R.id.tv_like_refresh, "field 'tvLikeRefresh'", TextView.class);
    tvLikeRefreshView = view;
    // Butter Knife's debouncing listener ignores further clicks until the current one has been
    // handled, so rapid double taps reach `onClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same `onClick`, so the fragment must tell the views apart, for
        // example by id.
        target.onClick(p0);
      }
    });
    target.recyclerLike = Utils.findRequiredViewAsType(source, R.id.recycler_like, "field 'recyclerLike'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_goto_feedback, "field 'tvGotoFeedback' and method 'onClick'");
    target.tvGotoFeedback = Utils.castView(view, R.id.tv_goto_feedback, "field 'tvGotoFeedback'", TextView.class);
    tvGotoFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up without a type cast, so this field is assigned as a plain `View`.
    target.imageSplitLine = Utils.findRequiredView(source, R.id.image_split_line, "field 'imageSplitLine'");
    target.gameStartInfoView = Utils.findRequiredViewAsType(source, R.id.gameStartInfoView, "field 'gameStartInfoView'", GameStartInfoView.class);
    target.tvCurVersion = Utils.findRequiredViewAsType(source, R.id.tv_curVersion, "field 'tvCurVersion'", TextView.class);
    target.tvSupportSystem = Utils.findRequiredViewAsType(source, R.id.tv_supportSystem, "field 'tvSupportSystem'", TextView.class);
    target.tvUpdateInfo = Utils.findRequiredViewAsType(source, R.id.tv_updateInfo, "field 'tvUpdateInfo'", TextView.class);
    target.rlLikeGame = Utils.findRequiredViewAsType(source, R.id.rl_likeGame, "field 'rlLikeGame'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second `unbind` call fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcyGameImgs = null;
    target.expandableText = null;
    target.expandCollapse = null;
    target.expandTextView = null;
    target.rlGameIntroduce = null;
    target.tvLikeRefresh = null;
    target.recyclerLike = null;
    target.tvGotoFeedback = null;
    target.imageSplitLine = null;
    target.gameStartInfoView = null;
    target.tvCurVersion = null;
    target.tvSupportSystem = null;
    target.tvUpdateInfo = null;
    target.rlLikeGame = null;

    // Listeners are removed through the saved view references because the matching `target` fields
    // were already set to null above.
    tvLikeRefreshView.setOnClickListener(null);
    tvLikeRefreshView = null;
    tvGotoFeedbackView.setOnClickListener(null);
    tvGotoFeedbackView = null;

    // Clearing `target` marks this binding as spent for the guard at the top.
    this.target = null;
  }
}
