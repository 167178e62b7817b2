/*
 * Keeps its own rows instead of the caller's list: setData copies the given models in and redraws
 * everything, and each bind reads one model's fields into four views cached in the holder.
 */
package com.quasanex.app.huov7.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.liang530.utils.GlideDisplay;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.view.GameTagView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of my games: icon, name, size and type tags.
 */
public class MineGameProvider extends RecyclerView.Adapter<MineGameProvider.ViewHolder> {
    /**
     * Starts empty, so no rows show until setData is called.
     */
    private final List<TasksManagerModel> list = new ArrayList<>();

    public void setData(List<TasksManagerModel> data) {
        // Clearing before copying replaces the rows instead of appending to them. Because it is a
        // copy, later changes to the caller's list stay unseen until setData runs again.
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_game, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TasksManagerModel model = list.get(position);
        // Passes the launcher icon resource to GlideDisplay together with the game icon's address.
        GlideDisplay.display(holder.ivGameImg, model.getGameIcon(), R.mipmap.ic_launcher);
        holder.tvGameName.setText(model.getGameName());
        holder.tvGameSize.setText(model.getGameSize());
        holder.gameTagView.setGameType(model.getGameType());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivGameImg;
        final TextView tvGameName;
        final TextView tvGameSize;
        final GameTagView gameTagView;

        /**
         * Looks up the four views once per holder, so binding doesn't search the layout again.
         */
        ViewHolder(View view) {
            super(view);
            ivGameImg = (ImageView) view.findViewById(R.id.iv_game_img);
            tvGameName = (TextView) view.findViewById(R.id.tv_game_name);
            tvGameSize = (TextView) view.findViewById(R.id.tv_game_size);
            gameTagView = (GameTagView) view.findViewById(R.id.gameTagView);
        }
    }
}
