/*
 * Binds each photo address of a listing into one ImageView cell through GlideDisplay, with
 * R.mipmap.icon_load passed along. The items are plain Strings, so each String item of the adapter
 * is one photo cell.
 */
package com.quasanex.app.huov8.provider;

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

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

/**
 * One photo of a listed account, a cell of the detail's photo grid.
 */
public class GoodsGamePhotoViewProvider extends ItemViewProvider<String, GoodsGamePhotoViewProvider.ViewHolder> {

    /**
     * photos: the grid's list of photo addresses.
     */
    public GoodsGamePhotoViewProvider(List<String> photos) {
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_goods_game_photo, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull String photo) {
        // Each bind loads the image again from the address, so a recycled cell shows the photo now
        // bound to it.
        GlideDisplay.display(holder.ivPhoto, photo, R.mipmap.icon_load);
    }

    /**
     * ButterKnife binds iv_photo from item_goods_game_photo; a required binding throws if the
     * layout lacks that id.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
