/*
 * Looks up the five views of a YoutayTaskProvider.ViewHolder by id and assigns them to its fields,
 * and unbind nulls all five and drops the target so the holder no longer keeps those views.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class YoutayTaskProvider$ViewHolder_ViewBinding<T extends YoutayTaskProvider.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public YoutayTaskProvider$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field when the id is absent from the
        // layout or the found view is not of the requested class.
        target.imgTaskIcon = Utils.findRequiredViewAsType(source, R.id.img_task_icon, "field 'imgTaskIcon'", ImageView.class);
        target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
        target.tvCompleteProgress = Utils.findRequiredViewAsType(source, R.id.tv_complete_progress, "field 'tvCompleteProgress'", TextView.class);
        target.tvGoComplete = Utils.findRequiredViewAsType(source, R.id.tv_go_complete, "field 'tvGoComplete'", TextView.class);
        target.tvYoutayAmount = Utils.findRequiredViewAsType(source, R.id.tv_youtay_amount, "field 'tvYoutayAmount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of the first unbind, so calling unbind again throws rather
        // than silently returning.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgTaskIcon = null;
        target.tvTaskName = null;
        target.tvCompleteProgress = null;
        target.tvGoComplete = null;
        target.tvYoutayAmount = null;

        this.target = null;
    }
}
