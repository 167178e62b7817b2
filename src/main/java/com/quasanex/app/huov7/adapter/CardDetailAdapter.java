/*
 * Splits the introduction once, in the constructor, and shows each piece in its own row of a
 * RecyclerView.
 */
package com.quasanex.app.huov7.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.R;

/**
 * The introduction of a card, one row per line of its text; none for an empty introduction.
 */
public class CardDetailAdapter extends RecyclerView.Adapter<CardDetailAdapter.ViewHolder> {
    private final String[] lines;

    public CardDetailAdapter(String intro) {
        // Splitting on "\n" drops trailing empty strings, so "a\nb\n" gives two rows, while
        // "a\n\nb" keeps an empty middle row. Null or empty text gives no rows.
        lines = TextUtils.isEmpty(intro) ? new String[0] : intro.split("\n");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position is always below lines.length, because getItemCount reports that length.
        holder.tvIntro.setText(lines[position]);
    }

    @Override
    public int getItemCount() {
        return lines.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvIntro;

        ViewHolder(View itemView) {
            super(itemView);
            tvIntro = (TextView) itemView.findViewById(R.id.tv_intro);
        }
    }
}
