/*
 * Supplies a list of navigation entries to an AdapterView. Each row shows an image, loaded through
 * Glide from the static host plus the entry's img path, beside the entry's name. Rows are recycled
 * through a holder stored as the view's tag. A listener with a color-and-name callback can be
 * registered.
 */
package com.quasanex.app.huov9.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov9.model.HomeTableModel;

import java.util.List;

public class TjOptionAdapter extends BaseAdapter {

    private List<HomeTableModel.DataBean.NavigationsBean> list;
    private LayoutInflater layoutInflater;
    /**
     * Caches the row's child views so a recycled convertView skips findViewById.
     */
    class ViewHolder {
        ImageView icon;
        TextView text;
        LinearLayout llItem;
    }

    public TjOptionAdapter(Context context, List<HomeTableModel.DataBean.NavigationsBean> list){
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means a fresh row: inflate it, look up its children once, and stash
        // the holder in the tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_option_top, null);
            holder = new ViewHolder();
            // The icon id comes from the core.base resource class, while the text and container
            // ids come from the app's R.
            holder.icon = convertView.findViewById(core.base.R.id.icon);
            holder.text = convertView.findViewById(R.id.txt);
            holder.llItem = convertView.findViewById(R.id.ll_item);
            convertView.setTag(holder);
        }else{
            // A recycled row reuses the holder stored in its tag on creation.
            holder = (ViewHolder) convertView.getTag();
        }
        // asBitmap loads the image as a still bitmap into the cached icon view.
        Glide.with(convertView.getContext())
                .load("http://static.gamesite.example" + list.get(position).getImg())
                .asBitmap()
                .into(holder.icon);
        holder.text.setText(list.get(position).getName());
        Log.w("getView", holder.llItem.getId() + ", item:" + R.id.ll_item);

        return convertView;
    }

    /**
     * Stores the callback; the interface passes a color string and a name.
     */
    public void setOnItemViewListener(OnItemViewListener listener){
        this.listener = listener;
    }

    private OnItemViewListener listener;
    public interface OnItemViewListener{
        void setView(String color, String name);
    }
}
