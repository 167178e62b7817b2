/*
 * Binds the views of a RecommandTaskActivity layout to that activity's fields and routes clicks on
 * four of them to its onClick. The constructor finds each view by id under source and casts it to
 * the field's type. For each clickable view it installs a debouncing listener and keeps the view
 * in a field of its own. unbind is meant to be called once after construction: it nulls the
 * activity's view fields, detaches the listeners and clears target, and a second call throws.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.AdImageView;

public class RecommandTaskActivity_ViewBinding<T extends RecommandTaskActivity> implements Unbinder {
  protected T target;

  /**
   * Views with a click binding are kept here so unbind can remove their listeners; views bound
   * only to a field need no reference in this class.
   */
  private View ivTitleLeftView;

  private View tvTitleRightView;

  private View btnInviteView;

  private View btnAwardRecordView;

  @UiThread
  public RecommandTaskActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and is used in the error Butter Knife
    // raises when the id is missing from the layout or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession. All four listeners
    // call the same onClick, so it must tell the views apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one call
    // and keeps no reference in this class.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activityRecommandTask = Utils.findRequiredViewAsType(source, R.id.activity_recommand_task, "field 'activityRecommandTask'", LinearLayout.class);
    target.ivTgytop = Utils.findRequiredViewAsType(source, R.id.iv_tgytop, "field 'ivTgytop'", AdImageView.class);
    target.tvRewardDesc = Utils.findRequiredViewAsType(source, R.id.tv_rewardDesc, "field 'tvRewardDesc'", TextView.class);
    target.tvRewardScore = Utils.findRequiredViewAsType(source, R.id.tv_rewardScore, "field 'tvRewardScore'", TextView.class);
    target.tvInviteCount = Utils.findRequiredViewAsType(source, R.id.tv_inviteCount, "field 'tvInviteCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'onClick'");
    target.btnInvite = Utils.castView(view, R.id.btn_invite, "field 'btnInvite'", Button.class);
    btnInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_award_record, "field 'btnAwardRecord' and method 'onClick'");
    target.btnAwardRecord = Utils.castView(view, R.id.btn_award_record, "field 'btnAwardRecord'", Button.class);
    btnAwardRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvInviteDesc = Utils.findRequiredViewAsType(source, R.id.tv_inviteDesc, "field 'tvInviteDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings already cleared, so a repeated unbind fails here instead of
    // calling methods on nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.activityRecommandTask = null;
    target.ivTgytop = null;
    target.tvRewardDesc = null;
    target.tvRewardScore = null;
    target.tvInviteCount = null;
    target.btnInvite = null;
    target.btnAwardRecord = null;
    target.tvInviteDesc = null;

    // Removing each listener drops the anonymous class's reference to target, so the view no
    // longer keeps the activity reachable.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    btnInviteView.setOnClickListener(null);
    btnInviteView = null;
    btnAwardRecordView.setOnClickListener(null);
    btnAwardRecordView = null;

    // Clearing target last is what makes the null check above catch a second call.
    this.target = null;
  }
}
