/*
 * Shows shop categories in a RecyclerView, each row with an icon picked from the category code,
 * the category name, and a distinct look for one selected index. The caller passes the list
 * through the constructor or setData, chooses the selected index with setThisPosition, and
 * registers an OnItemClickListener. A tap on a row hands its position and goods count back to that
 * listener. The adapter never changes the selected index by itself, so the caller must set it and
 * then refresh the rows to move the highlight.
 */
package com.quasanex.app.huov7.provider;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.ShopTypeModel;

import java.util.List;

public class YoutayShopTypeAdapter extends RecyclerView.Adapter {


    /**
     * getItemCount reads the size of this list directly, so it must be non-null before the
     * RecyclerView asks for items.
     */
    private List<ShopTypeModel> shopTypeModel;

    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted until another
     * index is set.
     */
    private int thisPosition;
    /**
     * Scratch field written by getResources; it only holds the icon id of the last lookup.
     */
    private int drawable;

    /**
     * 监听器
     */
    private OnItemClickListener listener;

    public YoutayShopTypeAdapter(List<ShopTypeModel> shopTypeModel) {
        this.shopTypeModel = shopTypeModel;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_youtay_shop_type, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Replaces the whole list and rebinds every row, which also re-applies the highlight for
     * thisPosition.
     */
    public void setData(List<ShopTypeModel> shopTypeModel){
        this.shopTypeModel = shopTypeModel;
        notifyDataSetChanged();
    }

    public int getThisPosition() {
        return thisPosition;
    }

    /**
     * Does not notify the adapter, so rows already on screen keep their old style until they are
     * bound again.
     */
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.imgIcon.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(getResources(position)));
        viewHolder.txt.setText(shopTypeModel.get(position).getCateName());

        // The selected row turns half transparent with blue text, and every other row is reset to
        // full opacity and the normal colour, because recycled holders keep whatever style was
        // last set on them.
        if(position==getThisPosition()){
            viewHolder.rootLayout.setAlpha(0.5f);
            viewHolder.txt.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.bg_blue));
        }else {
            viewHolder.rootLayout.setAlpha(1f);
            viewHolder.txt.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.bg_txt_shop));

        }

        viewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; the goods count string goes through
                // Integer.valueOf, so a non-numeric value throws NumberFormatException.
                listener.onItemClick(position,Integer.valueOf(shopTypeModel.get(position).getGoodCounts()));
            }
        });


    }

    /**
     * Maps a category code to an icon id, e.g. "G05" gives R.mipmap.food; any code outside G00 to
     * G09 falls back to R.mipmap.ic_launcher, and a null code throws as any String switch does.
     */
    private int getResources(int position) {
        switch (shopTypeModel.get(position).getCateNum()) {
            case "G00":
                drawable =  R.mipmap.all;
                break;
            case "G01":
                drawable = R.mipmap.youtay_select;
                break;
            case "G02":
                drawable = R.mipmap.c3;
                break;
            case "G03":
                drawable = R.mipmap.daily;
                break;
            case "G04":
                drawable = R.mipmap.household_electric;
                break;
            case "G05":
                drawable = R.mipmap.food;
                break;
            case "G06":
                drawable = R.mipmap.culing;
                break;
            case "G07":
                drawable = R.mipmap.outdoor_sport;
                break;
            case "G08":
                drawable = R.mipmap.costume_accessories;
                break;
            case "G09":
                drawable = R.mipmap.children_toy;
                break;
            default:
                drawable =  R.mipmap.ic_launcher;
                break;
        }

        return drawable;
    }

    /**
     * 条目按钮点击监听器
     */
    public interface OnItemClickListener {
         void onItemClick(int position, int goodCounts);
    }

    /**
     * 设置按钮监听
     * @param listener
     */
    public void setOnClickListener(OnItemClickListener listener) {
         this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return shopTypeModel.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.txt)
        TextView txt;
        @BindView(R.id.root_layout)
        LinearLayout rootLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView by their ids.
            ButterKnife.bind(this, itemView);
        }
    }



}
