/*
 * Binds the task fragment's views and click handling by resource id, and undoes that on unbind.
 * The constructor looks up the list, the two images and the two buttons as required views, which
 * fail when an id is missing or the type differs. The introduce and apply buttons each get a
 * debouncing listener, and both listeners call onClick, which tells the buttons apart by view id.
 * unbind nulls every bound field and detaches both listeners, and a second call throws
 * IllegalStateException.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class YoutayTaskFragment_ViewBinding<T extends YoutayTaskFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener from the introduce button.
   */
  private View view2131297228;

  /**
   * Kept so that unbind can detach the listener from the apply button.
   */
  private View view2131297109;

  @UiThread
  public YoutayTaskFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView followed by castView fills the typed field and also keeps the plain View
    // for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_introduce, "field 'ivIntroduce' and method 'onClick'");
    target.ivIntroduce = Utils.castView(view, R.id.tv_introduce, "field 'ivIntroduce'", TextView.class);
    view2131297228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onClick'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    view2131297109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two images are bound without listeners, so they take no clicks here.
    target.imgNewPlayer = Utils.findRequiredViewAsType(source, R.id.img_new_player, "field 'imgNewPlayer'", ImageView.class);
    target.ivIconBg = Utils.findRequiredViewAsType(source, R.id.iv_icon_bg, "field 'ivIconBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.ivIntroduce = null;
    target.tvApply = null;
    target.imgNewPlayer = null;
    target.ivIconBg = null;

    view2131297228.setOnClickListener(null);
    view2131297228 = null;
    view2131297109.setOnClickListener(null);
    view2131297109 = null;

    this.target = null;
  }
}
