/*
 * Looks up the three views of a YoutayShopTypeAdapter.ViewHolder by id and assigns them to its
 * fields, and unbind later nulls those fields and drops the target so the holder stops holding the
 * views.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class YoutayShopTypeAdapter$ViewHolder_ViewBinding<T extends YoutayShopTypeAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public YoutayShopTypeAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field when the id is missing from
        // the layout or the view is not of the requested class, so a mismatched layout fails at
        // bind time.
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
        target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is set to null at the end of the first unbind, so a second call throws here
        // instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgIcon = null;
        target.txt = null;
        target.rootLayout = null;

        this.target = null;
    }
}
