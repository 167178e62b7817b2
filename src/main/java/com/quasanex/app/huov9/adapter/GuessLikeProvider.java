/*
 * Binds a guess-you-like block. Each bind rebuilds an inner three-column grid adapter over the
 * model's game beans. Taps on the change button go to a RefreshGuessListener set on the provider.
 * The listener is read at tap time, so it may be set after holders exist; while it is null, the
 * button does nothing.
 */
package com.quasanex.app.huov9.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov9.model.GuessLikeModel;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The home tab's guess-you-like block: its games three to a row and "换一批", which asks the
 * listener for another batch.
 */
public class GuessLikeProvider extends ItemViewProvider<GuessLikeModel, GuessLikeProvider.ViewHolder> {
    private RefreshGuessListener refreshGuessListener;

    public void setRefreshGuessListener(RefreshGuessListener refreshGuessListener) {
        this.refreshGuessListener = refreshGuessListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_guess_like, parent, false));
        // Wired once per holder when the holder is created, not on each bind, since the action
        // does not depend on which block is shown.
        holder.tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (refreshGuessListener != null) {
                    refreshGuessListener.refresh();
                }
            }
        });
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GuessLikeModel guessLike) {
        // The stand-in model of a block not loaded yet has no games.
        Items games = new Items();
        if (guessLike.getData() != null) {
            games.addAll(guessLike.getData());
        }
        // A new adapter is built on every bind with its own Items list, so the inner grid never
        // shares a list with an earlier bind.
        MultiTypeAdapter adapter = new MultiTypeAdapter(games);
        // Each game bean is drawn by GuessLikeGameItemProvider, the only type this inner adapter
        // registers.
        adapter.register(GuessLikeModel.DataBean.class, new GuessLikeGameItemProvider());
        holder.recyclerview.setAdapter(adapter);
    }

    public interface RefreshGuessListener {
        void refresh();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_change)
        View tvChange;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Three games per row. Nested scrolling is off so the grid moves with the outer list
            // rather than scrolling on its own.
            recyclerview.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
            recyclerview.setNestedScrollingEnabled(false);
        }
    }
}
