/*
 * Binds the single home item that wraps the booking list. Each bind clears a LinearLayout and
 * inflates one cell per game of the wrapped list. Each cell gets the icon, the name and a booked
 * or book label. Every cell gets width 0 and weight 1, so the games share the row's width equally.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liang530.utils.GlideDisplay;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov8.model.TjNewGameBook;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The new games to book, side by side: icon, name and whether it is booked.
 */
public class TjTopNewGameBookViewProvider extends ItemViewProvider<TjNewGameBook, TjTopNewGameBookViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_tj_top_new_game_book, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TjNewGameBook book) {
        // Clearing first is needed because holders are recycled; without it a rebind would append
        // a second set of cells after the old ones.
        holder.llGames.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(holder.itemView.getContext());
        // The wrapped data and its list must be non-null; an empty list leaves the row with no
        // cells.
        for (GameBean game : book.getGameBeanList().getList()) {
            // The same icon, name and line cell as the guess-you-like games.
            View cell = inflater.inflate(R.layout.item_guess_like_list_game, holder.llGames, false);
            // findViewById results are cast directly, so the cell layout must hold iv_game_img as
            // an ImageView and tv_game_name and tv_oneword as TextViews; isbook 1 shows
            // R.string.booked, any other value R.string.book.
            GlideDisplay.display((ImageView) cell.findViewById(R.id.iv_game_img), game.getIcon(), R.mipmap.icon_load);
            ((TextView) cell.findViewById(R.id.tv_game_name)).setText(game.getGamename());
            ((TextView) cell.findViewById(R.id.tv_oneword)).setText(game.getIsbook() == 1 ? R.string.booked : R.string.book);
            // Width 0 with weight 1: three games each take a third of the row, four take a
            // quarter.
            holder.llGames.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_games)
        LinearLayout llGames;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
