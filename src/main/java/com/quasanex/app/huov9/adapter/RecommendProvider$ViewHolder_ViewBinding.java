/*
 * Binds the five child views of a recommendation row into a RecommendProvider.ViewHolder by
 * resource id, and clears those fields again when unbind is called. The constructor fills the
 * holder, and unbind reverses it exactly once.
 */
package com.quasanex.app.huov9.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class RecommendProvider$ViewHolder_ViewBinding<T extends RecommendProvider.ViewHolder> implements Unbinder {
   protected T target;

   @UiThread
   public RecommendProvider$ViewHolder_ViewBinding(T target, View source) {
      this.target = target;
      // findRequiredViewAsType throws if the id is absent from source or the view is not of the
      // given class. The quoted field name is only used in that error message.
      target.tvGameName = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
      target.tvDesc = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
      target.tvOnline = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
      target.ivGameImg = Utils.<ImageView>findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", ImageView.class);
      target.llItemView = Utils.<LinearLayout>findRequiredViewAsType(source, R.id.ll_itemView, "field 'llItemView'", LinearLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      // A binding can be cleared only once. After the first unbind, target is null, so a second
      // call throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvGameName = null;
      target.tvDesc = null;
      target.tvOnline = null;
      target.ivGameImg = null;
      target.llItemView = null;

      // Nulling target both releases the holder and arms the check above.
      this.target = null;
   }
}
