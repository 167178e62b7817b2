/*
 * Shows one image for each entry of the list; the row count follows the list's size at the moment
 * it is asked.
 */
package com.quasanex.app.huov7.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.liang530.utils.GlideDisplay;
import com.quasanex.app.huov7.R;

import java.util.ArrayList;

/**
 * A game's screenshots side by side, from the list it is given (the list may fill later).
 */
public class GameImageAdapter extends RecyclerView.Adapter<GameImageAdapter.ViewHolder> {
    /**
     * The caller's list is kept by reference, so entries added to it later appear once the adapter
     * is notified.
     */
    private final ArrayList<String> images;

    public GameImageAdapter(ArrayList<String> images) {
        this.images = images;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each row passes the address at its position to GlideDisplay, together with the icon_load
        // resource.
        GlideDisplay.display(holder.ivImage, images.get(position), R.mipmap.icon_load);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
        }
    }
}
