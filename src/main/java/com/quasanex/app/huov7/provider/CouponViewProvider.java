/*
 * Renders a coupon row with its value, title and content. A tap opens CouponDetailActivity for the
 * coupon's id. The value is placed into a string resource template, so the wording and currency
 * form come from resources, not from code.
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
import com.quasanex.app.huov7.model.CouponBean;
import com.quasanex.app.huov7.ui.CouponDetailActivity;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A coupon of a game: its value, name and when it can be used; a tap opens its detail.
 */
public class CouponViewProvider extends ItemViewProvider<CouponBean, CouponViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_coupon, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final CouponBean coupon) {
        // The money is inserted into the coupon_money resource as its format argument. The
        // template's placeholder decides how it appears, and the value is not checked here.
        holder.tvMoney.setText(holder.itemView.getContext().getString(R.string.coupon_money, coupon.getMoney()));
        holder.tvTitle.setText(coupon.getTitle());
        holder.tvContent.setText(coupon.getContent());
        // The listener is set on the whole row and replaced on each bind, so a recycled holder
        // opens the coupon it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the coupon id is passed, so the detail screen works from that id alone.
                CouponDetailActivity.start(v.getContext(), coupon.getCouponid());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
