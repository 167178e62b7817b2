/*
 * Adapts one banner bean into a RecyclerView of game rows. Rows exist only when the bean's isTop
 * is 2; otherwise the count is zero. Binding loads each game's icon through Glide from the static
 * host plus its icon path, then fills in the name, the one-line description and a "popularity |
 * size" line. On the app's first run, the first bound row also adds a circular guide target to the
 * list shared with the caller. Clicking a row opens the game's detail screen and reports analytics
 * events.
 */
package com.quasanex.app.huov9.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov9.model.HomeSpecialModel;
import com.quasanex.app.huov9.view.guidelibrary.Guide;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendProvider extends RecyclerView.Adapter<RecommendProvider.ViewHolder> {

    /**
     * The bean's getList() is indexed by adapter position, so getItemCount and onBindViewHolder
     * must test the same isTop condition.
     */
    private HomeSpecialModel.DataBean.BannerBean data;
    /**
     * Per-adapter flag, so row 0 adds its guide target at most once even when RecyclerView rebinds
     * it.
     */
    private boolean isFirstRun = true;
    /**
     * The constructor replaces this empty list with the caller's list, so guide entries added
     * during binding land in the caller's list.
     */
    private List<Guide.ViewParams> views = new ArrayList<>();

    public RecommendProvider(HomeSpecialModel.DataBean.BannerBean data, List<Guide.ViewParams> views){
        this.data = data;
        this.views = views;
    }

    @Override
    public RecommendProvider.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_item_game, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final Context context = holder.itemView.getContext();

        if(data.getIsTop() == 2){
            // The URL is the fixed host prefix plus the item's icon path. override decodes at
            // 442×577 pixels, RESULT caches that transformed image on disk, and dontAnimate shows
            // it without a fade.
            Glide.with(holder.ivGameImg.getContext())
                    .load("http://static.gamesite.example" + data.getList().get(position).getIcon())
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .override(442, 577)
                    .placeholder(R.mipmap.icon_load)
                    .into(holder.ivGameImg);


            holder.tvGameName.setText(data.getList().get(position).getGameName());

            holder.tvDesc.setText(data.getList().get(position).getOneWord());
            // For example, popularity 5000 and size "120M" display as "5000 | 120M".
            holder.tvOnline.setText(data.getList().get(position).getPopularity() + " | " + data.getList().get(position).getSize());

            //判断是否首次运行APP
            if(AppLoginControl.isFirstRun() && position == 0 && isFirstRun){
                isFirstRun = false;
                float xWidth = holder.itemView.getContext().getResources().getDisplayMetrics().density;
                // 提示控件位置
                Guide.ViewParams view1 = new Guide.ViewParams(holder.itemView.findViewById(R.id.tv_game_name));
                view1.guideRes = R.mipmap.guide_play;
                view1.state = Guide.State.CIRCLE;
                views.add(view1);
            }
        }

        // The listener is replaced on each bind and captures that bind's position, which it uses
        // to look up the game again at click time.
        holder.llItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.w("onClick:", "id>>> " + data.getList().get(position).getGameId());
                GameDetailV8Activity.start(v.getContext(),data.getList().get(position).getGameId()+"");

                // The object event carries both the row position and the game id.
                Map<String,Object> map = new HashMap<>();
                map.put("recommend",position);
                map.put("game_id",data.getList().get(position).getGameId());
                MobclickAgent.onEventObject(context,"recommend", map);
                // Positions 0 to 5 each also send click_recommend1 to click_recommend6. Position 6
                // and above send only the "recommend" event.
                switch (position){
                    case 0:
                        MobclickAgent.onEvent(context,"click_recommend1");
                        break;
                    case 1:
                        MobclickAgent.onEvent(context,"click_recommend2");
                        break;
                    case 2:
                        MobclickAgent.onEvent(context,"click_recommend3");
                        break;
                    case 3:
                        MobclickAgent.onEvent(context,"click_recommend4");
                        break;
                    case 4:
                        MobclickAgent.onEvent(context,"click_recommend5");
                        break;
                    case 5:
                        MobclickAgent.onEvent(context,"click_recommend6");
                        break;
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Mirrors the bind condition, so onBindViewHolder never runs for a bean whose isTop is not
        // 2.
        if(data.getIsTop() == 2){
            return data.getList().size();
        }
        return 0;
    }

    /**
     * ButterKnife.bind in the constructor assigns these package-private fields through the
     * matching ViewBinding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_online)
        TextView tvOnline;
        @BindView(R.id.iv_game_img)
        ImageView ivGameImg;
        @BindView(R.id.ll_itemView)
        LinearLayout llItemView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
