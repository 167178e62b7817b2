/*
 * Renders a row of ad texts that scroll in a marquee, and opens a screen for the ad that is
 * tapped. onCreateViewHolder inflates the row and binds the marquee. onBindViewHolder turns each
 * AdImage into styled text, starts the marquee with those texts, and sets a click listener that
 * maps the tapped position back to the same ad list. The ad type picks the destination: a web page
 * for its URL, or the game, gift or coupon detail screen for its target id.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.TjAdText;
import com.quasanex.app.huov7.ui.CouponDetailActivity;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;
import com.quasanex.app.huov7.ui.GiftDetailActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.util.StringUtil;
import com.quasanex.app.huov8.view.widget.MarqueeView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class TjAdTextViewProvider extends ItemViewProvider<TjAdText, TjAdTextViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_recommand_ad_text, parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder,
                                    @NonNull TjAdText adText) {
        // It is final because the click listener captures it to look up the tapped ad later.
        final List<AdImage> adTextList = adText.getAdTextList();
        List<SpannableStringBuilder> spannables = new ArrayList<>();
        for (AdImage ai : adTextList) {
            // The shown text is the name, two spaces, then the content, and the name and two color
            // resources are passed with it to highLightKeyWord.
            SpannableStringBuilder builder = StringUtil.highLightKeyWord(
                    holder.itemView.getContext(), ai.getName(),
                    R.color.marquee_text, R.color.class_color9,
                    ai.getName() + "  " + ai.getContent());
            spannables.add(builder);
        }
        // With an empty list the marquee is only cleared (a recycled row drops the texts and taps
        // of the ads it showed) and no new listener is set.
        if (adTextList.size() > 0) {
            holder.marqueeView.startWithList(spannables);
            holder.marqueeView.setOnItemClickListener(
                    new MarqueeView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, TextView textView) {
                            // The position indexes adTextList directly, which holds because
                            // spannables were built in the same order with one entry per ad.
                            AdImage ad = adTextList.get(position);
                            // "1".equals(...) tolerates a null type. Types other than "1" to "4"
                            // open nothing.
                            if("1".equals(ad.getType())){
                                // The web page is opened with an empty title and the ad's URL.
                                WebViewActivity.start(holder.itemView.getContext(), "", ad.getUrl());
                            }else if ("2".equals(ad.getType())){
                                // Appending "" turns the target into the String that start takes.
                                GameDetailV8Activity.start(holder.itemView.getContext(), ad.getTarget() + "");
                            }else if ("3".equals(ad.getType())){
                                GiftDetailActivity.start(holder.itemView.getContext(), ad.getTarget() + "");
                            }else if ("4".equals(ad.getType())){
                                CouponDetailActivity.start(holder.itemView.getContext(), ad.getTarget() + "");
                            }
                        }
                    });
        } else {
            holder.marqueeView.startWithList(spannables);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The element type matches the list of SpannableStringBuilder passed to startWithList.
         */
        @BindView(R.id.marque_view)
        MarqueeView<SpannableStringBuilder> marqueeView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
