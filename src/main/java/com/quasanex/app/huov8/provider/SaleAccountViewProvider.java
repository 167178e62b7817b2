/*
 * Binds one of the member's accounts in a game as two text lines, nickname then user name, taken
 * straight from MyAccountBean rows. It sets no click listener of its own.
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
import com.quasanex.app.huov8.model.MyAccountBean;

import me.drakeet.multitype.ItemViewProvider;

/**
 * One of my accounts in a game: its nickname and user name.
 */
public class SaleAccountViewProvider extends ItemViewProvider<MyAccountBean.DataBean.ListBean, SaleAccountViewProvider.ViewHolder> {

    /**
     * gameid: the game the accounts are in.
     */
    public SaleAccountViewProvider(String gameid) {
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_sale_account, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MyAccountBean.DataBean.ListBean account) {
        // Both texts are set on every bind, so a recycled row never keeps another account's names.
        holder.tvNickname.setText(account.getNickname());
        holder.tvUsername.setText(account.getUsername());
    }

    /**
     * ButterKnife binds tv_nickname and tv_username from item_sale_account; a required binding
     * throws if either id is missing.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_username)
        TextView tvUsername;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
