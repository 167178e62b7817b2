/*
 * Renders a member card row with its name and introduction. A tap hands the card's QR code,
 * introduction and name to MineCardDetailActivity, so the row passes along everything the detail
 * is started with.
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
import com.quasanex.app.huov7.model.CardModel;
import com.quasanex.app.huov7.ui.MineCardDetailActivity;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A card of the member: its name and introduction; a tap opens it with its QR code.
 */
public class CardViewProvider extends ItemViewProvider<CardModel, CardViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_card, parent, false));
    }

    /**
     * Text is set and the listener is replaced on every bind, because a recycled holder still
     * carries the previous card's values.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final CardModel card) {
        holder.tvCardName.setText(card.getCardName());
        holder.tvIntro.setText(card.getIntro());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arguments go in this order: QR code, then introduction, then name. Swapping
                // them would show the wrong text on the detail screen.
                MineCardDetailActivity.start(v.getContext(), card.getQrCode(), card.getIntro(), card.getCardName());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_card_name)
        TextView tvCardName;
        @BindView(R.id.tv_intro)
        TextView tvIntro;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
