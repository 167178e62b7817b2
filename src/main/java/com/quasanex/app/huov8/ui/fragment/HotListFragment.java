/*
 * Shows one ranked game list, chosen by the position stored in the fragment's arguments. The list
 * loads through a GameListPager the first time the fragment's view is lazily built.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.util.GameListPager;

/**
 * One ranking of MainHotListActivity: position 0 most downloaded, 1 best selling, 2 most searched
 * (game/list rank 1 to 3), twenty games a page.
 */
public class HotListFragment extends AutoLazyFragment {
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private int position;

    public static HotListFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        HotListFragment fragment = new HotListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on newInstance having set the arguments; a fragment created any other way has no
        // position bundle to read.
        position = getArguments().getInt("position");
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_hot_list);
        // The server rank is one more than the tab position, so position 2 asks for rank 3. The
        // pager is kept in no field and is refreshed once here.
        new GameListPager(this, swrefresh, recyclerview, params -> params.put("rank", position + 1)).refresh();
    }
}
