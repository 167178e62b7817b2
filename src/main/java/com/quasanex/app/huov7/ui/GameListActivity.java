package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.util.GameListPager;

/**
 * A list of games under a title, from game/list, twenty a page: the games of a topic (specialid),
 * or the games the filters pick. A filter of 0 or null picks every game; rank 1, 2, 3 puts the
 * most downloaded, most bought or most searched first.
 */
public class GameListActivity extends ImmerseActivity {
    /**
     * The int filters, in the order of start's arguments; each is sent under its own name.
     */
    private static final String[] FILTERS = {"isnew", "ishot", "iswelfare", "typeid", "topicid", "rank"};

    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    public static void start(Context context, String title, int isnew, int ishot, int iswelfare, int typeid,
                             int topicid, String specialid, String keyword) {
        start(context, title, isnew, ishot, iswelfare, typeid, topicid, specialid, keyword, 0);
    }

    public static void start(Context context, String title, int isnew, int ishot, int iswelfare, int typeid,
                             int topicid, String specialid, String keyword, int rank) {
        Intent intent = new Intent(context, GameListActivity.class);
        intent.putExtra("title", title);
        int[] values = {isnew, ishot, iswelfare, typeid, topicid, rank};
        for (int i = 0; i < FILTERS.length; i++) {
            intent.putExtra(FILTERS[i], values[i]);
        }
        intent.putExtra("specialid", specialid);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_game_list);
        ButterKnife.bind(this);
        tvTitleName.setText(getIntent().getStringExtra("title"));
        new GameListPager(this, swrefresh, recyclerview, params -> {
            for (String filter : FILTERS) {
                params.put(filter, getIntent().getIntExtra(filter, 0));
            }
            params.put("specialid", getIntent().getStringExtra("specialid"));
            params.put("keyword", getIntent().getStringExtra("keyword"));
        }).refresh();
    }

    @OnClick(R.id.iv_titleLeft)
    public void onViewClicked() {
        finish();
    }
}
