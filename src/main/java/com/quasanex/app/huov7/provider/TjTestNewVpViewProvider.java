/*
 * Supplies one fixed row inflated from item_tj_test_new_vp; binding changes nothing, so every
 * instance shows the layout exactly as it is defined.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.TjTestNewVp;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A fixed row of the older home list, since a TjTestNewVp carries nothing to bind.
 */
public class TjTestNewVpViewProvider extends ItemViewProvider<TjTestNewVp, TjTestNewVpViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_tj_test_new_vp, parent, false));
    }

    /**
     * Left empty because the row has no per-item content, so a recycled holder needs no reset.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TjTestNewVp testNewVp) {
    }

    /**
     * Holds only the inflated view; there is no ButterKnife binding, since no child view is
     * touched.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
