/*
 * Shows delivery addresses in a RecyclerView, one row per address bean, with the name, mobile,
 * address text and a default marker. The marker's icon and text color depend on the bean's default
 * flag. Rows are inflated from one layout, and their views are bound through the holder's
 * annotations. Tapping a row passes that address bean to the registered item listener. The
 * listener must be set through setOnClickListener before any row is tapped, because the click
 * handler calls it directly.
 */
package com.quasanex.app.huov9.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov9.model.ExchangeInfo;

import java.util.List;

/**
 * 收货地址
 */

public class AddressManageProvider extends RecyclerView.Adapter<AddressManageProvider.ViewHolder> {
    /**
     * The backing list is held by reference, and getItemCount reads its size, so it must not be
     * null.
     */
    private List<ExchangeInfo.DataBean.AddressInfoBean> data;
    private OnItemClickListener listener;

    public AddressManageProvider(List<ExchangeInfo.DataBean.AddressInfoBean> data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row layout params from the
        // RecyclerView while leaving attachment to the RecyclerView.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_address_manage
                        , parent
                        , false));

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Context ctx = holder.itemView.getContext();
        holder.tvPerson.setText(data.get(position).getName());
        holder.tvMobile.setText(data.get(position).getMobile());
        holder.tvAddress.setText(data.get(position).getAddress());
        // A default flag of exactly 1 marks the default address, shown with the selected icon on
        // tvDefault's left and blue text. Any other value gets the unselected icon and the other
        // color.
        if (data.get(position).getIsDefault() ==1){
            holder.tvDefault.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(ctx,R.mipmap.default_selected),null,null,null);
            holder.tvDefault.setTextColor(ContextCompat.getColor(ctx,R.color.bg_blue));
        }else {
            holder.tvDefault.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(ctx,R.mipmap.default_unselected),null,null,null);
            holder.tvDefault.setTextColor(ContextCompat.getColor(ctx,R.color.color_3c));
        }
        // A new listener is set on every bind and replaces the one from the view's previous
        // position, so a recycled row reports the bean it now shows.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(data.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * ButterKnife.bind fills these fields in the constructor through the matching generated
     * binding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_person)
        TextView tvPerson;
        @BindView(R.id.tv_mobile)
        TextView tvMobile;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_default)
        TextView tvDefault;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void setOnClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(ExchangeInfo.DataBean.AddressInfoBean model);
    }
}
