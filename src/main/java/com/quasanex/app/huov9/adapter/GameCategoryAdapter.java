/*
 * Grid adapter that turns a list of category beans into one text cell each, reusing recycled
 * cells.
 */
package com.quasanex.app.huov9.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov9.model.GameTopPicModel;

import java.util.List;

/**
 * The grid of GameCategoryDialog: one cell per category title. The list is null (no cells) while
 * the categories have not come in.
 */
public class GameCategoryAdapter extends BaseAdapter {
    private Context context;
    private List<GameTopPicModel.DataBean> mData;

    public GameCategoryAdapter(Context context, List<GameTopPicModel.DataBean> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows nothing instead of failing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public GameTopPicModel.DataBean getItem(int position) {
        // Has no bounds or null check; it is only called for positions below getCount, which is 0
        // while the list is null.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout's root must itself be a TextView, since both new and recycled views are cast
        // to one.
        TextView tvTitle = (TextView) (convertView == null
                ? LayoutInflater.from(context).inflate(R.layout.item_game_category, parent, false) : convertView);
        tvTitle.setText(getItem(position).getTitle());
        return tvTitle;
    }
}
