/*
 * Renders one home-page topic as a card with a title, a banner image sized to the screen and a
 * nested vertical list of games. onCreateViewHolder inflates the card. The holder's constructor
 * binds the views, sets the banner height and configures the inner RecyclerView. onBindViewHolder
 * then fills the card from a TopicsBean and wires two click handlers that open a game detail
 * screen or a game list screen. The inner list gets a new MultiTypeAdapter on every bind, and
 * GameItemViewProvider draws each game entry.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;
import com.quasanex.app.huov7.ui.GameListActivity;
import com.quasanex.app.huov9.adapter.GameItemViewProvider;
import com.quasanex.app.huov9.model.HomeSpecialModel;
import com.liang530.utils.BaseAppUtil;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class SpecialListProvider extends ItemViewProvider<HomeSpecialModel.DataBean.TopicsBean, SpecialListProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the item view itself. The parent is
        // still passed so the layout params from the XML apply.
        return new ViewHolder(inflater.inflate(R.layout.item_special_list, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeSpecialModel.DataBean.TopicsBean topicBean) {
        if (topicBean == null) {
            return;
        }
        // Only topics whose isTop value is 3 are filled in. For any other value the holder is left
        // as it was.
        if(topicBean.getIsTop() == 3){
            holder.setData(topicBean.getList());
            holder.tvHead.setText(topicBean.getTitle());
            Glide.with(holder.ivGmgImg.getContext())
                    .load("http://static.example" + topicBean.getIcon())
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(holder.ivGmgImg);

            // Listeners are set again on each bind and replace those of the topic this holder
            // showed before. Each click therefore acts on the topicBean currently bound.
            holder.ivGmgImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(holder.itemView.getContext(),"click_adv");
                    GameDetailV8Activity.start(v.getContext(),topicBean.getIconAppId()+"");
                }
            });

            holder.llTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(holder.itemView.getContext(),"click_new_service");
                    // The title passed on is read from tvHead when the click happens; bind set it
                    // to the topic title. The topic id becomes a string through concatenation.
                    GameListActivity.start(v.getContext(),
                            holder.tvHead.getText().toString(),
                            0, 0, 0, 0, 0,
                            topicBean.getId()+"",null);
                }
            });
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;
        @BindView(R.id.iv_game_img)
        RoundedImageView ivGmgImg;
        @BindView(R.id.tv_head)
        TextView tvHead;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.ll_more)
        LinearLayout llMore;
        @BindView(R.id.ll_title)
        LinearLayout llTitle;
        @BindView(R.id.iv_more)
        ImageButton iv_more;

        ViewHolder(View view) {
            super(view);
            // Binding must come first because setHeight and the RecyclerView setup below use
            // fields that stay null until ButterKnife fills them.
            ButterKnife.bind(this, view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            //根据屏幕宽高定高度
            setHeight(ivGmgImg);

            recyclerview.setLayoutManager(layoutManager);
            recyclerview.setFocusableInTouchMode(false);
            recyclerview.requestFocus();
            // Nested scrolling is turned off so the inner list does not take part in nested scroll
            // dispatch with the outer list.
            recyclerview.setNestedScrollingEnabled(false);
        }

        //设置Banner高度   适配所有机型
        private void setHeight(View view) {
            //比例:宽:高=15:7
            //控制Banner高度
            int devicewidth = BaseAppUtil.getDeviceWidth(view.getContext());
            // 0.46666667 is 7/15, which keeps the 15:7 width-to-height ratio. A screen 1080 px
            // wide gives 1080 × 0.46666667 ≈ 504.00001, which is truncated to 504 px.
            int deviceheight = (int) (devicewidth * 0.46666667f);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // If the view has no params yet, new ones are created with full parent width.
            // Otherwise only the height changes and the existing width is kept.
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, deviceheight);
            } else {
                layoutParams.height = deviceheight;
            }
            view.setLayoutParams(layoutParams);
        }

        void setData(List<HomeSpecialModel.DataBean.TopicsBean.ListBean> list){
            Items gameDetailRecommendItems = new Items();
            // list must be non-null because its elements are copied straight into the Items
            // collection.
            gameDetailRecommendItems.addAll(list);
            MultiTypeAdapter gameDetailRecommendAdapter = new MultiTypeAdapter
                    (gameDetailRecommendItems);
            gameDetailRecommendAdapter.register(HomeSpecialModel.DataBean.TopicsBean.ListBean.class, new GameItemViewProvider());
            recyclerview.setAdapter(gameDetailRecommendAdapter);
        }

    }
}
