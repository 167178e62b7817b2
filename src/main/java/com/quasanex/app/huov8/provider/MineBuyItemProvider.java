/*
 * Binds one row of the member's purchase history from a ShopListBean listing: icon, title, game
 * name, the sub-account id after the label 小号ID, and the price after ¥. Unlike
 * DealNewSaleItemViewProvider, it shows no server and no sale state. A tap always starts
 * GoodsDetailActivity for the listing id.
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
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.ui.GoodsDetailActivity;

import me.drakeet.multitype.ItemViewProvider;

/**
 * An account I bought: icon, title, game, the sub-account's id and the price paid. A tap opens the
 * listing.
 */
public class MineBuyItemProvider extends ItemViewProvider<ShopListBean.DataBean.ListBean, MineBuyItemProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_mine_buy, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final ShopListBean.DataBean.ListBean item) {
        GlideDisplay.display(holder.ivIcon, item.getIcon(), R.mipmap.icon_load);
        holder.tvTitle.setText(item.getTitle());
        holder.tvGameName.setText(item.getGamename());
        // mg_mem_id is concatenated as is; a null value would show as the text "null" after the
        // label.
        holder.tvAccountId.setText("小号ID: " + item.getMg_mem_id());
        // The price is prefixed, not formatted: total_price "30.00" shows as ¥30.00.
        holder.tvPrice.setText("¥" + item.getTotal_price());
        // A new listener on each bind captures this item, so a recycled row opens the listing now
        // shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailActivity.start(v.getContext(), item.getId());
            }
        });
    }

    /**
     * All five fields are required ButterKnife bindings, so item_mine_buy must contain each of
     * these ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_account_id)
        TextView tvAccountId;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
