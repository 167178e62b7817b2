/*
 * Renders a suggested game on the older detail page with its icon, name and one-line pitch. A tap
 * opens GameDetailV3Activity for that game's id, so the flow stays within the older detail screen.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liang530.utils.GlideDisplay;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.GameDetailV3Activity;
import com.quasanex.app.huov9.model.GuessLikeModel;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A game to try on the older detail page: icon, name and its one-line pitch; a tap opens its
 * detail.
 */
public class LikeGameViewProvider extends ItemViewProvider<GuessLikeModel.DataBean, LikeGameViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_like_game, parent, false));
    }

    /**
     * The icon path from the reply is put after a fixed host to make the URL, and the loading
     * placeholder shows until it arrives. The listener is replaced on each bind so a recycled row
     * opens its current game.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final GuessLikeModel.DataBean game) {
        // The 369 replies give image paths on the game image host.
        GlideDisplay.display(holder.ivIcon, "http://static.gamebox.example" + game.getIcon(), R.mipmap.icon_load);
        holder.tvName.setText(game.getGameName());
        holder.tvOneWord.setText(game.getOneWord());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only gameId is passed, so the opened detail loads that game on its own.
                GameDetailV3Activity.start(v.getContext(), game.getGameId());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_one_word)
        TextView tvOneWord;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
