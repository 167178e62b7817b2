/*
 * Shows the home page's option column, a fixed set of four shortcuts that open the message center,
 * MainKaifuActivity, game search and a game list. Click listeners are attached once in
 * onCreateViewHolder. They take their context from the clicked view, so none of them reads the
 * bound TjOptionColumn. For that reason onBindViewHolder leaves the holder unchanged.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.TjOptionColumn;
import com.quasanex.app.huov7.ui.GameListActivity;
import com.quasanex.app.huov8.ui.MainKaifuActivity;
import com.quasanex.app.huov8.ui.MessageCenterActivity;
import com.quasanex.app.huov8.ui.SearchGameActivity;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 首页选项卡
 */

public class TjOptionColumnViewProvider extends ItemViewProvider<TjOptionColumn, TjOptionColumnViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_tj_option_column1, parent,
                false);
        // Listeners are set at creation rather than on bind, so a recycled holder keeps the same
        // four handlers without attaching them again.
        final ViewHolder viewHolder = new ViewHolder(root);
        viewHolder.llMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageCenterActivity.start(v.getContext());
            }
        });
        viewHolder.llKaifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainKaifuActivity.start(v.getContext());
            }
        });
        viewHolder.llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchGameActivity.start(v.getContext(),"game");
            }
        });
        viewHolder.llNewGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the game list with the fixed title 精选游戏, zeros and nulls in the middle
                // arguments, and a final argument of 2. This call passes one more argument than
                // the GameListActivity.start call in TjAdTopViewProvider.
                GameListActivity.start(v.getContext(),"精选游戏",0,0,0,0,0,null,null,2);
            }
        });

        return viewHolder;
    }

    /**
     * The item carries nothing the views depend on, so there is nothing to update per item.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder,
                                    @NonNull TjOptionColumn tjOptionColumn) {
    }

    /**
     * Holds the four shortcut rows, which ButterKnife fills in the constructor before
     * onCreateViewHolder attaches listeners to them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_msg)
        LinearLayout llMsg;
        @BindView(R.id.ll_kaifu)
        LinearLayout llKaifu;
        @BindView(R.id.ll_search)
        LinearLayout llSearch;
        @BindView(R.id.ll_new_game)
        LinearLayout llNewGame;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
