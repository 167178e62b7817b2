/*
 * Wires the views of the layout into fields of a ScoreGoodsDetailActivity and routes clicks on
 * three of those views to its actionClick method. The constructor looks up each required view in
 * the source view by resource id, casts it and assigns it to the target. The three clickable views
 * are also kept in private fields so that unbind can detach their listeners. unbind clears every
 * field the constructor set, removes the three listeners and drops the target, so a second call
 * throws IllegalStateException.
 */
package com.quasanex.app.huov9.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class ScoreGoodsDetailActivity_ViewBinding<T extends ScoreGoodsDetailActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null at the end of unbind, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Title-right view, kept only so unbind can remove the click listener set on it.
   */
  private View view2131297366;

  private View view2131296651;

  private View view2131297173;

  @UiThread
  public ScoreGoodsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife fails with an error naming the quoted field if the id is absent or the view is
    // not of the given class.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    // Lookup and cast are done separately here because the same view object is needed both for the
    // field and for the listener.
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'actionClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    view2131297366 = view;
    // The debouncing listener guards against repeated rapid taps before passing the clicked view
    // to actionClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same actionClick, so the passed view is the only
        // thing that tells the sources apart.
        target.actionClick(p0);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvPtb = Utils.findRequiredViewAsType(source, R.id.tv_ptb, "field 'tvPtb'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    target.llRootEntity = Utils.findRequiredViewAsType(source, R.id.ll_root_entity, "field 'llRootEntity'", LinearLayout.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'actionClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
    target.ivTitleDown = Utils.findRequiredViewAsType(source, R.id.iv_title_down, "field 'ivTitleDown'", ImageView.class);
    target.huoSdkRlTitle = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huoSdkRlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'actionClick'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    view2131297173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of working on already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvScore = null;
    target.tvPtb = null;
    target.tvCount = null;
    target.wvContent = null;
    target.etCount = null;
    target.llRootEntity = null;
    target.etMobile = null;
    target.ivTitleLeft = null;
    target.ivTitleDown = null;
    target.huoSdkRlTitle = null;
    target.tvExchange = null;
    target.etName = null;
    target.tvSend = null;
    target.etAddress = null;

    // Each anonymous listener captures target, so leaving a listener on its view would keep the
    // activity reachable from that view.
    view2131297366.setOnClickListener(null);
    view2131297366 = null;
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131297173.setOnClickListener(null);
    view2131297173 = null;

    // Cleared last so that the null check above rejects any later call.
    this.target = null;
  }
}
