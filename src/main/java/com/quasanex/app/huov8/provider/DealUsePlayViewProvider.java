/*
 * Binds one GameBean as an icon-and-name row of the account market. A tap starts
 * AccountListActivity with the literal mode "normal", the game's name and its id. There is no
 * per-list state, so every row of every list behaves the same.
 */
package com.quasanex.app.huov8.provider;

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
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov8.ui.AccountListActivity;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A game whose accounts are traded: icon and name. A tap lists the accounts on sale for it.
 */
public class DealUsePlayViewProvider extends ItemViewProvider<GameBean, DealUsePlayViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_deal_use_play, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final GameBean game) {
        GlideDisplay.display(holder.ivIcon, game.getIcon(), R.mipmap.icon_load);
        holder.tvGameName.setText(game.getGamename());
        // The listener is rebuilt on each bind, so a recycled holder opens the game bound to it
        // now, not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id goes on as the String getGameid returns; no parsing happens here, unlike
                // the sale flow in DealUserPlayItemViewProvider.
                AccountListActivity.start(v.getContext(), "normal", game.getGamename(), game.getGameid());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
