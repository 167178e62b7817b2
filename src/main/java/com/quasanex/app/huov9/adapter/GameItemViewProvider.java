/*
 * Supplies MultiType list rows for topic game beans. Each row is a NewListGameItem custom view
 * that receives the bean and shows its divider line. When showRank is set, the row also gets a hot
 * tag numbered from its adapter position.
 */
package com.quasanex.app.huov9.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quasanex.app.huov9.model.HomeSpecialModel;

import me.drakeet.multitype.ItemViewProvider;

public class GameItemViewProvider extends ItemViewProvider<HomeSpecialModel.DataBean.TopicsBean.ListBean, GameItemViewProvider.ViewHolder> {

    /**
     * False unless the one-argument constructor sets it.
     */
    boolean showRank;

    public GameItemViewProvider(boolean showRank) {
        this.showRank = showRank;
    }

    public GameItemViewProvider() {
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The custom view itself becomes the row, so the inflater is not used.
        return new ViewHolder(new NewListGameItem(parent.getContext()));
    }


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeSpecialModel.DataBean.TopicsBean.ListBean bean) {
        holder.listGameItem.showLine(true);
        Log.w("TAG", "onBindViewHolder: "+bean.getIcon() );
        holder.listGameItem.setGameBean(holder.itemView.getContext(), bean);
        // The rank is 1-based: the row at adapter position 0 is tagged 1.
        if (showRank)
            holder.listGameItem.setHotTag(true , holder.getAdapterPosition()+1);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        NewListGameItem listGameItem;

        ViewHolder(NewListGameItem itemView) {
            super(itemView);
            listGameItem = itemView;
        }
    }
}
