/*
 * Binds one game category as a text row and forwards taps to a listener given at construction,
 * through the small generic IOnClickListener interface. The hosting screen decides what choosing a
 * category does.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameClassifyListModel;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A search type row: the category's name; a tap hands the category to the listener.
 */
public class SearchTypeViewBinder extends ItemViewProvider<GameClassifyListModel.GameClassify, SearchTypeViewBinder.ViewHolder> {
    /**
     * Shared by every row and called without a null check, so it must be non-null when a row is
     * tapped.
     */
    private final IOnClickListener<GameClassifyListModel.GameClassify> listener;

    public SearchTypeViewBinder(IOnClickListener<GameClassifyListModel.GameClassify> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_search_type, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final GameClassifyListModel.GameClassify type) {
        holder.tvType.setText(type.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bound category captured at bind time, so after recycling the listener
                // gets the row's current item.
                listener.itemClick(type);
            }
        });
    }

    /**
     * Generic over the item type; this binder uses it with T as GameClassify.
     */
    public interface IOnClickListener<T> {
        void itemClick(T data);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
