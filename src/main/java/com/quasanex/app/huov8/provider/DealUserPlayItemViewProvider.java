/*
 * Binds one of the member's games, a MyGameBean row that is also a GameBean, as icon and name. A
 * flag fixed at construction decides the tap. When it is set, a tap starts SaleAccountActivity
 * with the game id parsed to int, the icon and the name. When it is not set, the bind clears the
 * row's click listener.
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
import com.quasanex.app.huov8.model.MyGameBean;
import com.quasanex.app.huov8.ui.SaleAccountActivity;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A game I play: icon and name. With sale on, a tap goes on to choose which of my accounts in it
 * to sell.
 */
public class DealUserPlayItemViewProvider extends ItemViewProvider<MyGameBean.DataBean.ListBean, DealUserPlayItemViewProvider.ViewHolder> {
    /**
     * Constant for the provider, so all rows of one list behave alike.
     */
    private final boolean sale;

    public DealUserPlayItemViewProvider(boolean sale) {
        this.sale = sale;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_deal_user_play, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final MyGameBean.DataBean.ListBean game) {
        GlideDisplay.display(holder.ivIcon, game.getIcon(), R.mipmap.icon_load);
        holder.tvGameName.setText(game.getGamename());
        // With sale false, null is passed, so no tap action stays on the row from an earlier bind.
        holder.itemView.setOnClickListener(sale ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getGameid must hold a decimal integer: "123" gives 123, while null, empty or
                // other text makes Integer.parseInt throw NumberFormatException.
                SaleAccountActivity.start(v.getContext(), Integer.parseInt(game.getGameid()), game.getIcon(), game.getGamename());
            }
        } : null);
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
