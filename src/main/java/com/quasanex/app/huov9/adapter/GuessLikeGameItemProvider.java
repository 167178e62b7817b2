/*
 * Supplies MultiType list rows for guess-like game beans. Each row is a GuessLikeListGameItem
 * custom view that receives its bean on bind.
 */
package com.quasanex.app.huov9.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quasanex.app.huov9.model.GuessLikeModel;

import me.drakeet.multitype.ItemViewProvider;

public class GuessLikeGameItemProvider extends ItemViewProvider<GuessLikeModel.DataBean, GuessLikeGameItemProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The row view is built in code rather than inflated, so the inflater parameter goes
        // unused.
        return new ViewHolder(new GuessLikeListGameItem(parent.getContext()));
    }


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GuessLikeModel.DataBean bean) {
        holder.listGameItem.setGameBean(bean);

    }

    /**
     * Keeps the row view under its custom type so binding can call setGameBean without a lookup or
     * cast.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        GuessLikeListGameItem listGameItem;

        ViewHolder(GuessLikeListGameItem itemView) {
            super(itemView);
            listGameItem = itemView;
        }
    }
}
