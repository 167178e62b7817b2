/*
 * Shows a GameBean as a NewListGameItem view built in code rather than inflated. Binding hands the
 * whole bean to that view, which does all of the rendering.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.view.NewListGameItem;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A game of the older home lists as a NewListGameItem row.
 */
public class GameItemViewProvider extends ItemViewProvider<GameBean, GameItemViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The inflater goes unused. The row view is constructed directly with the parent's
        // context, so no layout file or layout params are applied here.
        return new ViewHolder(new NewListGameItem(parent.getContext()));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameBean bean) {
        holder.listGameItem.setGameBean(bean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The typed reference lets bind call setGameBean without casting itemView.
         */
        NewListGameItem listGameItem;

        ViewHolder(NewListGameItem itemView) {
            super(itemView);
            listGameItem = itemView;
        }
    }
}
