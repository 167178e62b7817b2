/*
 * Self-inflating row view for a single suggested game. setGameBean fills its icon, name and pitch,
 * and points its click at that game's detail screen.
 */
package com.quasanex.app.huov9.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.liang530.utils.GlideDisplay;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;
import com.quasanex.app.huov9.model.GuessLikeModel;

/**
 * One guess-you-like game: icon, name and its one-line pitch; a tap opens the game's detail.
 */
public class GuessLikeListGameItem extends LinearLayout {
    private final ImageView ivGameImg;
    private final TextView tvGameName;
    private final TextView tvOneword;

    public GuessLikeListGameItem(Context context) {
        super(context);
        // Inflating with this view as the attached parent makes the layout's views children of
        // this LinearLayout, which is why findViewById finds them here.
        LayoutInflater.from(context).inflate(R.layout.item_guess_like_list_game, this, true);
        ivGameImg = (ImageView) findViewById(R.id.iv_game_img);
        tvGameName = (TextView) findViewById(R.id.tv_game_name);
        tvOneword = (TextView) findViewById(R.id.tv_oneword);
    }

    public void setGameBean(final GuessLikeModel.DataBean gameBean) {
        // The 369 replies give image paths on the game image host.
        GlideDisplay.display(ivGameImg, "http://static.gamebox.example" + gameBean.getIcon(), R.mipmap.icon_load);
        tvGameName.setText(gameBean.getGameName());
        tvOneword.setText(gameBean.getOneWord());
        // Each call replaces the click listener, which holds the bean it was given, so a tap opens
        // the game bound last.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailV8Activity.start(v.getContext(), gameBean.getGameId());
            }
        });
    }
}
