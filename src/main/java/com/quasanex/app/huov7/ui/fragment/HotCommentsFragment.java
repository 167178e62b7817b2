/*
 * Shows a game's score line and its comments a page at a time under a swipe refresh. Each answer
 * rewrites the score text and hands the page's rows to the refresh helper; failures hand it null.
 * A star tap starts CommentActivity, and a String "refreshComment" posted on the EventBus reloads
 * the list.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CommentBean;
import com.quasanex.app.huov7.provider.CommentViewProvider;
import com.quasanex.app.huov7.view.widget.StarRatingView;
import com.quasanex.app.huov8.ui.CommentActivity;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The 热评 tab of the game detail: the game's score and its comments, newest first, a page at a
 * time (game/commentlist). A tap on a star opens CommentActivity with that many stars; the list
 * reloads when a comment has been sent ("refreshComment").
 */
public class HotCommentsFragment extends AutoLazyFragment implements AdvRefreshListener {
    /**
     * Rows asked for per page; sent as offset and passed to the helper along with the total count.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.star_rating)
    StarRatingView starRating;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private Items items = new Items();
    private BaseRefreshLayout baseRefreshLayout;
    private String gameId;

    public static HotCommentsFragment newInstance(String gameId) {
        Bundle args = new Bundle();
        args.putString("gameId", gameId);
        HotCommentsFragment fragment = new HotCommentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_hot_comments);
        gameId = getArguments().getString("gameId");
        starRating.setOnRateChangeListener(new StarRatingView.OnRateChangeListener() {
            @Override
            public void onRateChange(int rate) {
                // The tapped star count and this game's id go to the comment screen.
                CommentActivity.start(mContext, rate, gameId);
                // Reset right after, so the stars are blank again when the user comes back and no
                // rating stays shown.
                starRating.setRate(0);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(CommentBean.class, new CommentViewProvider());
        baseRefreshLayout = new MVCSwipeRefreshHelper(swipeRefresh);
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        baseRefreshLayout.setAdvRefreshListener(this);
        // Registered before the first refresh and unregistered in onDestroyViewLazy, so events
        // only reach a fragment that has its view.
        EventBus.getDefault().register(this);
        baseRefreshLayout.refresh();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivers the event on the UI thread, where refresh may touch the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshComment(String event) {
        // Any String posted on the default bus arrives here; only this exact one reloads, and the
        // rest are ignored.
        if ("refreshComment".equals(event)) {
            baseRefreshLayout.refresh();
        }
    }

    @Override
    public void getPageData(int page) {
        HttpParams p = AppApi.getCommonHttpParams("game/commentlist");
        p.put("gameid", gameId);
        // The helper's page number goes out unchanged with offset PAGE_SIZE, e.g. page 2 with
        // offset 10.
        p.put("page", page);
        p.put("offset", PAGE_SIZE);
        NetRequest.request(this).setParams(p).showDialog(false)
                .get(AppApi.getUrl("game/commentlist"), new HttpJsonCallBackDialog<CommentBean.Page>() {
                    @Override
                    public void onDataSuccess(CommentBean.Page data) {
                        CommentBean.Page.DataBean page = data.getData();
                        // The total score and the count fill the two slots of the score string;
                        // the text is rewritten on every page, not only the first.
                        tvScore.setText(mContext.getString(R.string.comment_score, page.getTotal_score(), page.getCount()));
                        // Unlike the failure paths, this passes the total count and PAGE_SIZE
                        // along with the rows.
                        baseRefreshLayout.resultLoadData(items, page.getList(), page.getCount(), PAGE_SIZE);
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String strData) {
                        super.onJsonSuccess(code, msg, strData);
                        // On this path and in onFailure, the helper gets null rows and a null
                        // count, and the score text is left as it was.
                        baseRefreshLayout.resultLoadData(items, null, null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String detailMsg) {
                        super.onFailure(errorNo, strMsg, detailMsg);
                        baseRefreshLayout.resultLoadData(items, null, null);
                    }
                });
    }
}
