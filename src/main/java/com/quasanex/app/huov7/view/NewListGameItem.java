package com.quasanex.app.huov7.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.liang530.utils.GlideDisplay;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;

import me.drakeet.multitype.ItemViewProvider;

/**
 * One game row of the game lists: icon, name, a line of info (the game's one-liner unless the list
 * puts something else there), size and type, and the game's download button. A tap on the row
 * opens the game's detail.
 */
public class NewListGameItem extends LinearLayout {
    private ImageView ivGameImg;
    private TextView tvGameName;
    private TextView tvOneword;
    private TextView tvSize;
    private GameDetailDownView downView;
    private GameBean gameBean;

    public NewListGameItem(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.view_new_list_game_item, this, true);
        ivGameImg = (ImageView) findViewById(R.id.iv_game_img);
        tvGameName = (TextView) findViewById(R.id.tv_game_name);
        tvOneword = (TextView) findViewById(R.id.tv_oneword);
        tvSize = (TextView) findViewById(R.id.tv_size);
        downView = (GameDetailDownView) findViewById(R.id.down_view);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gameBean != null) {
                    GameDetailV8Activity.start(getContext(), gameBean.getGameid());
                }
            }
        });
    }

    public void setGameBean(GameBean gameBean) {
        this.gameBean = gameBean;
        tvGameName.setText(gameBean.getGamename());
        tvOneword.setText(gameBean.getOneword());
        tvSize.setText(TextUtils.isEmpty(gameBean.getType()) ? gameBean.getSize() : gameBean.getSize() + " · " + gameBean.getType());
        GlideDisplay.display(ivGameImg, gameBean.getIcon(), R.mipmap.icon_load);
        downView.setGameBean(gameBean);
    }

    /**
     * Puts {@code show} in the info line; a null color keeps the line's color.
     */
    public void setGameStatusInfo(String show, Integer color) {
        tvOneword.setText(show);
        if (color != null) {
            tvOneword.setTextColor(color);
        }
    }

    /**
     * The rows of a list of games, each a NewListGameItem.
     */
    public static class ItemProvider extends ItemViewProvider<GameBean, RecyclerView.ViewHolder> {
        @NonNull
        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new RecyclerView.ViewHolder(new NewListGameItem(parent.getContext())) {
            };
        }

        @Override
        protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull GameBean bean) {
            ((NewListGameItem) holder.itemView).setGameBean(bean);
        }
    }
}
