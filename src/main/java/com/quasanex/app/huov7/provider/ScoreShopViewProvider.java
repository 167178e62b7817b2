/*
 * Renders one goods entry of a points shop as a list row and opens its detail screen when the row
 * is tapped. onCreateViewHolder inflates the row layout, and ViewHolder binds its views.
 * onBindViewHolder then fills in the image, name, points price, coin price, struck-through market
 * price and seller for each goods item. The type field set by the constructor is overwritten on
 * each tap from the goods' isReal value before it is passed on, so one value is shared by every
 * row this provider binds.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.YoutayGoodsModel;
import com.quasanex.app.huov9.ui.ScoreGoodsDetailActivity;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import me.drakeet.multitype.ItemViewProvider;

public class ScoreShopViewProvider extends ItemViewProvider<YoutayGoodsModel, ScoreShopViewProvider.ViewHolder> {

    private String type;

    public ScoreShopViewProvider(String type) {
        this.type = type;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_score_shop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final YoutayGoodsModel goods) {
        final Context context = holder.itemView.getContext();
        // The image address is a fixed host prefix joined with the goods' image path.
        Glide.with(context)
                .load("http://img.example" + goods.getOriginalImg())
                .into(holder.ivShop);
        holder.tvTitle.setText(goods.getGoodsName());
        String integral = goods.getIntegral();
        // Only one comma is inserted, three digits from the end, so "12345" becomes "12,345" and
        // "800" stays "800".
        if (integral.length() > 3) {
            // thousands separator
            StringBuilder sb = new StringBuilder(integral);
            holder.tvPrice.setText(sb.insert(integral.length()-3, ",").toString()+" 钛豆");
        }else {
            holder.tvPrice.setText(integral+" 钛豆");
        }
        // This is set on every bind, so a reused row always shows the market price struck through.
        holder.tvCount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvCount.setText("￥"+goods.getMarketPrice());
        holder.tvPtb.setText(goods.getPtbPrice()+" 钛币");
        //如果商品出售方不为空，则显示，否则，隐藏
        if (!TextUtils.isEmpty(goods.getGoodsSource())) {
            holder.tvFrom.setText(goods.getGoodsSource());
            holder.tvFrom.setVisibility(View.VISIBLE);
        }else {
            // GONE also frees the space of the seller view, and a recycled row that showed a
            // seller before is hidden again.
            holder.tvFrom.setVisibility(View.GONE);
        }
        // A new listener is set on each bind and replaces the one left by the item the row showed
        // before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An isReal of "3" maps to type "1" and any other value maps to "0", and that type
                // goes to the detail screen with the goods.
                if(goods.getIsReal().equals("3")){
                    type = "1";
                }else {
                    type = "0";
                }
                ScoreGoodsDetailActivity.start(context,goods,type);
            }
        });
    }

    /**
     * Its fields are filled through ButterKnife.bind by the matching view binding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_shop)
        RoundedImageView ivShop;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_ptb)
        TextView tvPtb;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_from)
        TextView tvFrom;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
