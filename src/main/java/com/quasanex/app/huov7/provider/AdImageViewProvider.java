/*
 * Shows one image ad of the home list and routes a tap by the ad's type code. Binding loads the
 * picture with a loading placeholder and installs a fresh click listener for the ad in hand. The
 * listener picks one of four screens, and any other code leaves the tap with no effect.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liang530.utils.GlideDisplay;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.ui.CouponDetailActivity;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;
import com.quasanex.app.huov7.ui.GiftDetailActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;

import me.drakeet.multitype.ItemViewProvider;

/**
 * An image ad of the home list; a tap opens what the ad's type names, as the text ads do.
 */
public class AdImageViewProvider extends ItemViewProvider<AdImage, AdImageViewProvider.ViewHolder> {

    /**
     * The layout is inflated with attachToRoot false, because RecyclerView adds the item view to
     * the parent itself.
     */
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_ad_image, parent, false));
    }

    /**
     * Holders are recycled across rows, so the listener is replaced on every bind. It captures the
     * final ad, so a reused row never opens the previous row's target.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final AdImage ad) {
        GlideDisplay.display(holder.ivAd, ad.getImage(), R.mipmap.icon_load);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                // The type is compared as a string with the literal first, so a null type matches
                // nothing and does not throw. Any code outside 1–4 falls through all branches.
                if ("1".equals(ad.getType())) {
                    // Type "1" opens the ad's url in the web view with an empty title. The other
                    // types pass the ad's target id instead.
                    WebViewActivity.start(context, "", ad.getUrl());
                } else if ("2".equals(ad.getType())) {
                    // Adding "" turns the target into a String whatever its declared type, for
                    // example 42 becomes "42".
                    GameDetailV8Activity.start(context, ad.getTarget() + "");
                } else if ("3".equals(ad.getType())) {
                    GiftDetailActivity.start(context, ad.getTarget() + "");
                } else if ("4".equals(ad.getType())) {
                    CouponDetailActivity.start(context, ad.getTarget() + "");
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_ad)
        ImageView ivAd;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
