/*
 * Binds one game account listing row in a MultiType list: GlideDisplay loads the icon, then the
 * title, "game · server" and a ¥ price are set. Three constructors fix, for a whole list, whether
 * rows are the member's own, whether the list sits inside the detail screen, and an optional
 * status shared by all rows. On tap, a row posts a GoodsDetailEvent on the default EventBus when
 * it is inside the detail screen, and starts GoodsDetailActivity otherwise.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liang530.utils.GlideDisplay;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.event.GoodsDetailEvent;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.ui.GoodsDetailActivity;

import org.greenrobot.eventbus.EventBus;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A game account listing: icon, title, game and server, price. A tap opens its detail; on the
 * detail screen itself it shows that listing there instead. My own listings also show their sale
 * state.
 */
public class DealNewSaleItemViewProvider extends ItemViewProvider<ShopListBean.DataBean.ListBean, DealNewSaleItemViewProvider.ViewHolder> {
    /**
     * When true every row shows tvStatus; when false the label is set GONE, so it takes no space
     * in the row.
     */
    private final boolean mine;
    /**
     * Picks the tap action: post an event to the screen already open instead of starting another
     * activity on top of it.
     */
    private final boolean inDetail;
    /**
     * The sale state every row of the list has (1 on sale, 2 sold); 0 when the rows differ.
     */
    private final int status;

    public DealNewSaleItemViewProvider(boolean mine) {
        // Outside the detail screen, with each row's own status used.
        this(mine, false);
    }

    public DealNewSaleItemViewProvider(boolean mine, boolean inDetail) {
        this.mine = mine;
        this.inDetail = inDetail;
        // 0 makes the bind read each row's own status.
        this.status = 0;
    }

    public DealNewSaleItemViewProvider(boolean mine, int status) {
        this.mine = mine;
        this.inDetail = false;
        // A nonzero value overrides every row's own value: status 2 labels all rows 已经卖出 whatever
        // item.getStatus() returns.
        this.status = status;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_deal_new_sale, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final ShopListBean.DataBean.ListBean item) {
        GlideDisplay.display(holder.ivIcon, item.getIcon(), R.mipmap.icon_load);
        holder.tvTitle.setText(item.getTitle());
        holder.tvGameName.setText(item.getGamename() + " · " + item.getServername());
        holder.tvPrice.setText("¥" + item.getTotal_price());
        if (mine) {
            holder.tvStatus.setVisibility(View.VISIBLE);
            // Worked cases: status 0 with item status 2 gives 已经卖出; status 0 with item status 1
            // gives 正在卖出; status 1 gives 正在卖出 even for an item whose status is 2.
            holder.tvStatus.setText((status == 0 ? item.getStatus() : status) == 2 ? "已经卖出" : "正在卖出");
        } else {
            holder.tvStatus.setVisibility(View.GONE);
        }
        // A new listener on each bind captures this row's item and replaces the recycled holder's
        // old one, so a tap never opens a listing that was bound to the view earlier.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inDetail) {
                    EventBus.getDefault().post(new GoodsDetailEvent(item.getId()));
                } else {
                    GoodsDetailActivity.start(v.getContext(), item.getId());
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
