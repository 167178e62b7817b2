/*
 * Renders the top item of the home page: a search entry, a message icon, an ad banner carousel and
 * a grid of navigation shortcuts. The onCreateViewHolder method inflates the layout, and
 * ButterKnife binds its views. The onBindViewHolder method then builds the banner and grid
 * adapters from one HomeTableModel.DataBean and attaches click handlers. These handlers open other
 * screens through the item view's context. A grid click is routed by the function code of the
 * clicked navigation entry, which is compared against the FN constants.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;
import com.quasanex.app.huov7.ui.GameListActivity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.MessageActivity;
import com.quasanex.app.huov8.ui.MainKaifuActivity;
import com.quasanex.app.huov8.ui.SearchGameActivity;
import com.quasanex.app.huov9.adapter.BannerAdapter;
import com.quasanex.app.huov9.adapter.TjOptionAdapter;
import com.quasanex.app.huov9.model.HomeTableModel;
import com.quasanex.app.huov9.ui.GameCategoryActivity;
import com.quasanex.app.huov9.ui.MainHotListActivity;
import com.quasanex.app.huov9.view.banner.BannerLayout;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 顶部广告和导航栏
 */

public class TjAdTopViewProvider extends ItemViewProvider<HomeTableModel.DataBean, TjAdTopViewProvider.ViewHolder> {

    /**
     * These are the function codes a navigation entry can carry. The switch in onBindViewHolder
     * maps each one to a destination, and a code not listed here does nothing when clicked.
     */
    private static final String FN001 = "FN001";
    private static final String FN002 = "FN002";
    private static final String FN003 = "FN003";
    private static final String FN004 = "FN004";
    private static final String FN005 = "FN005";


    private int bannerHeight;//广告轮播图高度


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_tj_module_top, parent,
                false);
        return new TjAdTopViewProvider.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull TjAdTopViewProvider.ViewHolder holder,
                                    @NonNull final HomeTableModel.DataBean tjAdTop) {
        // This is the context of the hosting screen, captured by every listener below. The FN001
        // branch requires this host to be a MainActivity because it casts the context.
        final Context context = holder.itemView.getContext();

        holder.tvGameSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchGameActivity.start(context, "game");
            }
        });

        holder.ivMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageActivity.start(context,1);
            }
        });

        // A new BannerAdapter is built on each bind from the item's banner list. The click handler
        // below indexes that same list by position, so position 0 opens the detail page for the
        // first banner's target id.
        final BannerAdapter bannerAdapter = new BannerAdapter(context, tjAdTop.getBanners());
        //设置广告
        holder.banner.setAdapter(bannerAdapter);
        bannerAdapter.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The target id is converted to a String because that is the form the detail
                // screen's start method receives.
                GameDetailV8Activity.start(context, tjAdTop.getBanners().get(position).getTargetId() + "");
            }
        });


        TjOptionAdapter tjOptionAdapter = new TjOptionAdapter(context, tjAdTop.getNavigations());
        holder.gridView.setAdapter(tjOptionAdapter);
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Java's switch on a String throws NullPointerException if getFunc() returns null.
                // A code that matches no case falls through and does nothing.
                switch (tjAdTop.getNavigations().get(position).getFunc()) {
                    case FN001://精选游戏
                        ((MainActivity) context).switchGameFragment(2);
                        break;
                    case FN002://热门榜单
                        MainHotListActivity.start(context);
                        break;
                    case FN003://开服表
                        MainKaifuActivity.start(context);
                        break;
                    case FN004://游戏分类
                        GameCategoryActivity.start(context);
                        break;
                    case FN005://独家游戏
                        // The entry's name and its speciallist value are passed through, with
                        // zeros and null filling the remaining arguments.
                        GameListActivity.start(context, tjAdTop.getNavigations().get(position).getName(), 0, 0, 0, 0, 0, tjAdTop.getNavigations().get(position).getSpeciallist(), null);
                        break;
                }
            }
        });
    }

    public void setBannerHeight(int h) {
        this.bannerHeight = h;
    }

    /**
     * Holds the five views of the item. ButterKnife fills the annotated fields in the constructor,
     * so they are set before onBindViewHolder uses them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_game_search)
        TextView tvGameSearch;
        @BindView(R.id.iv_msg)
        ImageView ivMsg;
        @BindView(R.id.ll_top)
        LinearLayout llTop;
        @BindView(R.id.banner)
        BannerLayout banner;
        @BindView(R.id.grid_view)
        GridView gridView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
