/*
 * Shows a guess-you-like block as a vertical list nested inside the outer home list, with one
 * GameItemViewProvider row per game. The holder sets up the inner list's layout once, and each
 * bind builds a new adapter over that block's games.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GamelikeBean;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The guess-you-like games of the older home list, one game row each.
 */
public class GamelikeListProvider extends ItemViewProvider<GamelikeBean, GamelikeListProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_gamelike_list, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GamelikeBean gamelike) {
        // A new Items and adapter are made on every bind, so a recycled holder shows only the
        // current block's games and never keeps the previous ones.
        Items games = new Items();
        games.addAll(gamelike.getGameBeanList());
        MultiTypeAdapter adapter = new MultiTypeAdapter(games);
        // Registration is required because MultiTypeAdapter needs a provider for GameBean before
        // it can create rows for that class.
        adapter.register(GameBean.class, new GameItemViewProvider());
        holder.recyclerview.setAdapter(adapter);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The layout manager is set once per holder, not on each bind, because the orientation
            // never changes between blocks.
            recyclerview.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // Nested scrolling is turned off, so scroll gestures drive the outer home list instead
            // of the inner list.
            recyclerview.setNestedScrollingEnabled(false);
        }
    }
}
