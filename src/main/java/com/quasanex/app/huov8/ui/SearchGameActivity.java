/*
 * Searches games by a typed keyword and shows the matching list through a GameListPager. The
 * keyword reaches the pager only through the field that the pager's parameter lambda reads, so
 * search() sets it before each refresh. The keyboard's search action and the search button both go
 * through search(), and the back arrow closes the screen.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.util.GameListPager;

/**
 * Game search: the games whose name holds the keyword (game/list keyword), twenty a page. The
 * results show from the first search on; a keyword of only spaces searches nothing.
 */
public class SearchGameActivity extends ImmerseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private GameListPager pager;
    private String keyword;

    /**
     * {@code type} names what is searched; every caller passes "game", the only kind searched here.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, SearchGameActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_game);
        ButterKnife.bind(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions, such as done or next, are ignored. Returning false leaves
                // the action unconsumed, so the editor still gets its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                return false;
            }
        });
        // The lambda reads the keyword field each time it runs rather than holding a copy, so a
        // later search changes what the pager sends. Before the first search the field is null.
        pager = new GameListPager(this, swrefresh, recyclerview, params -> params.put("keyword", keyword));
    }

    private void search() {
        // Trimming before the empty check makes "   " count as empty and sends "abc" for "  abc ".
        String text = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        keyword = text;
        // The result list becomes visible on the first accepted search, and nothing here hides it
        // again.
        swrefresh.setVisibility(View.VISIBLE);
        pager.refresh();
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }
}
