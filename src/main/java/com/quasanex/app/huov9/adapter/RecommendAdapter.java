/*
 * Binds a recommend block to a horizontal list. The list is driven by one RecommendProvider that
 * reads a single BannerBean owned by this adapter. Each bind loads the bound data into that bean,
 * then either refreshes the provider or attaches it to the holder's list.
 */
package com.quasanex.app.huov9.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov9.model.HomeSpecialModel;
import com.quasanex.app.huov9.view.guidelibrary.Guide;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The home tab's recommend block: its games side by side through one RecommendProvider, which adds
 * the first game to the guide views on a first run, once.
 */
public class RecommendAdapter extends ItemViewProvider<HomeSpecialModel.DataBean.BannerBean, RecommendAdapter.ViewHolder> {
    /**
     * One bean and one provider exist per RecommendAdapter and are shared by every holder it
     * binds, so the bean reflects whichever block was bound last.
     */
    private final HomeSpecialModel.DataBean.BannerBean shown = new HomeSpecialModel.DataBean.BannerBean();
    private final RecommendProvider provider;

    public RecommendAdapter(List<Guide.ViewParams> views) {
        provider = new RecommendProvider(shown, views);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_recommend, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeSpecialModel.DataBean.BannerBean recommend) {
        shown.setFrom(recommend);
        // Setting the same adapter again would make the list drop its item views. Notifying
        // redraws them from the updated bean instead.
        if (holder.recyclerview.getAdapter() == provider) {
            provider.notifyDataSetChanged();
        } else {
            holder.recyclerview.setAdapter(provider);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerview;

        ViewHolder(View itemView) {
            super(itemView);
            recyclerview = (RecyclerView) itemView.findViewById(R.id.recyclerview);
            // Horizontal and not reversed, so games run left to right.
            recyclerview.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
    }
}
