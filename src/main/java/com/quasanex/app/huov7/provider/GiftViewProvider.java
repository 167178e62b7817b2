/*
 * Renders a gift row with its title, content and how many remain of the total. A tap opens
 * GiftDetailActivity for the gift's id.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GiftBean;
import com.quasanex.app.huov7.ui.GiftDetailActivity;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A gift of a game: its name, what it holds and how many are left; a tap opens its detail.
 */
public class GiftViewProvider extends ItemViewProvider<GiftBean, GiftViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_gift, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final GiftBean gift) {
        holder.tvTitle.setText(gift.getTitle());
        holder.tvContent.setText(gift.getContent());
        // remain and total fill the gift_remain template in that order. For example, remain 3 and
        // total 10 go into its first and second placeholders, and swapping them would invert the
        // count.
        holder.tvRemain.setText(holder.itemView.getContext().getString(R.string.gift_remain, gift.getRemain(), gift.getTotal()));
        // The listener is replaced on each bind so a recycled row opens the gift it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only giftid goes to the detail screen.
                GiftDetailActivity.start(v.getContext(), gift.getGiftid());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_remain)
        TextView tvRemain;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
