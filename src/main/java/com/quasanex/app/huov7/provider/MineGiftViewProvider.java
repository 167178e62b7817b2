/*
 * Renders one of the member's own gifts with the game icon, the game and gift names, the content
 * and the gift's code. The row sets no click listener, so it is display only.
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

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GiftListItem;
import com.liang530.utils.GlideDisplay;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A gift of the member: the game's icon, game and gift name, what it holds and its code.
 */
public class MineGiftViewProvider extends ItemViewProvider<GiftListItem, MineGiftViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_mine_gift, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GiftListItem gift) {
        // Here the launcher icon is the placeholder, not the loading image that the other rows
        // use.
        GlideDisplay.display(holder.ivIcon, gift.getIcon(), R.mipmap.ic_launcher);
        // The game name and gift title are joined by one space. For example, "Racer" and "Starter
        // Pack" become "Racer Starter Pack".
        holder.tvTitle.setText(gift.getGamename() + " " + gift.getTitle());
        holder.tvContent.setText(gift.getContent());
        // The code is inserted into the gift_code template, which supplies any label text around
        // it.
        holder.tvCode.setText(holder.itemView.getContext().getString(R.string.gift_code, gift.getCode()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_code)
        TextView tvCode;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
