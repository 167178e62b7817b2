/*
 * Fills the game detail's description tab from the GameBean held by the hosting activity, then
 * asks the server for games the member may like. The screenshot strip, the texts and the server
 * list are set once when the view is made. The like block is refilled on each answer, and the
 * first load and the refresh link share getLikeData for this. A tap on the feedback link opens
 * FeedBackActivity.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.game.sdk.http.HttpCallbackUtil;
import com.game.sdk.http.HttpParam;
import com.kymjs.rxvolley.RxVolley;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.GameImageAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.provider.LikeGameViewProvider;
import com.quasanex.app.huov7.ui.FeedBackActivity;
import com.quasanex.app.huov7.ui.GameDetailV3Activity;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov7.view.GameStartInfoView;
import com.quasanex.app.huov9.model.GuessLikeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The 详情 tab of GameDetailV3Activity: screenshots, the introduction (tap to expand), version,
 * systems and what the update brings, the server openings, six games to try (换一批 asks again)
 * and the way to feedback.
 */
public class DetailDescFragment extends AutoLazyFragment {
    @BindView(R.id.rcy_game_imgs)
    RecyclerView rcyGameImgs;
    @BindView(R.id.expandable_text)
    TextView expandableText;
    @BindView(R.id.expand_collapse)
    ImageButton expandCollapse;
    @BindView(R.id.expand_text_view)
    ExpandableTextView expandTextView;
    @BindView(R.id.rl_game_introduce)
    LinearLayout rlGameIntroduce;
    @BindView(R.id.tv_like_refresh)
    TextView tvLikeRefresh;
    @BindView(R.id.recycler_like)
    RecyclerView recyclerLike;
    @BindView(R.id.tv_goto_feedback)
    TextView tvGotoFeedback;
    @BindView(R.id.image_split_line)
    View imageSplitLine;
    @BindView(R.id.gameStartInfoView)
    GameStartInfoView gameStartInfoView;
    @BindView(R.id.tv_curVersion)
    TextView tvCurVersion;
    @BindView(R.id.tv_supportSystem)
    TextView tvSupportSystem;
    @BindView(R.id.tv_updateInfo)
    TextView tvUpdateInfo;
    @BindView(R.id.rl_likeGame)
    RelativeLayout rlLikeGame;

    /**
     * Backs likeAdapter; it is cleared and refilled in place, so the adapter keeps pointing at the
     * same list.
     */
    private Items likeItems = new Items();
    private MultiTypeAdapter likeAdapter;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_detail_desc);
        // Because of this cast, the fragment works only inside GameDetailV3Activity, which must
        // already hold the game.
        GameBean gameBean = ((GameDetailV3Activity) getActivity()).getGameBean();
        ArrayList<String> images = new ArrayList<>();
        // Copying into a fresh list turns a missing image list into an empty one, so neither the
        // adapter nor the empty checks below see null.
        if (gameBean.getImage() != null) {
            images.addAll(gameBean.getImage());
        }
        // Horizontal, so the screenshots scroll side by side.
        rcyGameImgs.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rcyGameImgs.setAdapter(new GameImageAdapter(images));
        // With no screenshots the strip and the line under it go.
        rcyGameImgs.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
        imageSplitLine.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
        expandTextView.setText(gameBean.getDesc());
        // getString fills the resource's format argument with the game's value.
        tvCurVersion.setText(getString(R.string.detail_version, gameBean.getVername()));
        tvSupportSystem.setText(getString(R.string.detail_system, gameBean.getSystemname()));
        tvUpdateInfo.setText(getString(R.string.detail_update, gameBean.getUpdatecontent()));
        gameStartInfoView.setData(gameBean.getSerlist());
        recyclerLike.setLayoutManager(new LinearLayoutManager(mContext));
        // With nested scrolling off, this inner list doesn't join a nested-scroll parent's
        // scrolling.
        recyclerLike.setNestedScrollingEnabled(false);
        likeAdapter = new MultiTypeAdapter(likeItems);
        likeAdapter.register(GuessLikeModel.DataBean.class, new LikeGameViewProvider());
        recyclerLike.setAdapter(likeAdapter);
        // The like request starts only after likeAdapter exists, since its answer notifies that
        // adapter.
        getLikeData();
    }

    /** query/guestRecos: six games for the member; the block hides while there are none. */
    private void getLikeData() {
        Map<String, Object> map = new HashMap<>();
        map.put("memId", AppLoginControl.getMemId());
        // Each tap on the refresh link sends this same request again, and the answer replaces what
        // is shown.
        map.put("n", 6);
        RxVolley.jsonPost("http://203.0.113.10/369GPM/query/guestRecos", new HttpParam(map).getHttpParams(),
                new HttpCallbackUtil<GuessLikeModel>(mContext, GuessLikeModel.class) {
                    @Override
                    public void onDataSuccess(GuessLikeModel data) {
                        // Cleared before adding, so a later answer replaces the earlier games
                        // instead of adding to them; null data leaves the list empty.
                        likeItems.clear();
                        if (data.getData() != null) {
                            likeItems.addAll(data.getData());
                        }
                        likeAdapter.notifyDataSetChanged();
                        rlLikeGame.setVisibility(likeItems.isEmpty() ? View.GONE : View.VISIBLE);
                    }
                });
    }

    @OnClick({R.id.tv_like_refresh, R.id.tv_goto_feedback})
    public void onClick(View view) {
        // Both ids are bound by the @OnClick above, and any other view does nothing.
        switch (view.getId()) {
            case R.id.tv_like_refresh:
                getLikeData();
                break;
            case R.id.tv_goto_feedback:
                FeedBackActivity.start(mContext);
                break;
        }
    }
}
