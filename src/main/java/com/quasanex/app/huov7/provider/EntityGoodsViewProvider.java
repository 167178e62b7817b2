/*
 * Renders a goods row for the shipped-goods list with picture, name and bean cost. A tap opens the
 * goods' detail by its id. The picture URL is built by putting a fixed host in front of the path
 * stored in the model. Of the model's fields, this row reads only the image path, name, integral
 * and id.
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
import com.quasanex.app.huov7.model.YoutayGoodsModel;
import com.quasanex.app.huov7.ui.EntityDetailActivity;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A row of EntityListActivity: the goods' picture, name and beans; a tap opens its
 * {@link EntityDetailActivity}.
 */
public class EntityGoodsViewProvider extends ItemViewProvider<YoutayGoodsModel, EntityGoodsViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_entity_goods, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final YoutayGoodsModel goods) {
        // originalImg holds only a path, so the fixed host is prefixed to form the URL. Unlike the
        // other rows, no placeholder image is passed here.
        GlideDisplay.display(holder.ivGoodsImg, "http://static.shop.example" + goods.getOriginalImg());
        holder.tvGoodsName.setText(goods.getGoodsName());
        // The integral string is inserted unparsed into the need_score template. For example,
        // "500" fills the template's placeholder as the text 500.
        holder.tvExchangeScore.setText(holder.itemView.getContext().getString(R.string.need_score, goods.getIntegral()));
        // The listener is reset on each bind so a recycled row opens the goods it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only goodsId is passed, so the detail screen works from that id rather than from
                // this model.
                EntityDetailActivity.start(v.getContext(), goods.getGoodsId());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goodsImg)
        ImageView ivGoodsImg;
        @BindView(R.id.tv_goodsName)
        TextView tvGoodsName;
        @BindView(R.id.tv_exchangeScore)
        TextView tvExchangeScore;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
