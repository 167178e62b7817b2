/*
 * Lists the games of one category: the category id travels in the fragment arguments, and once the
 * lazy view is made a pager loads pages of games filtered by that id.
 */
package com.quasanex.app.huov9.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.util.GameListPager;

/**
 * The games of one category (game/list topicid), twenty a page; a page of GameCategoryActivity.
 */
public class CategoryListFragment extends AutoLazyFragment {
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private String id;

    public static CategoryListFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        CategoryListFragment fragment = new CategoryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the arguments, which the framework keeps across recreation; a fragment made
        // without newInstance has none and fails here.
        id = getArguments().getString("id");
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_category_list);
        // The layout must already be set, as the pager is handed the two bound views; the lambda
        // puts topicid into the parameters it is given, and refresh loads the first page.
        new GameListPager(this, swrefresh, recyclerview, params -> params.put("topicid", id)).refresh();
    }
}
