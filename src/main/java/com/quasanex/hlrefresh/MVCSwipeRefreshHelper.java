/*
 * Drives paging over a SwipeRefreshLayout: a pull or refresh asks the listener for page 1,
 * scrolling down to the last item asks for the page after currentPage, and resultLoadData applies
 * the answer to the caller's list. The fields track one request at a time: requestedPage says
 * which page is pending, loading blocks further load-more calls until an answer arrives, and
 * currentPage and maxPage decide whether there is more to ask for.
 */
package com.quasanex.hlrefresh;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * {@link BaseRefreshLayout} over a SwipeRefreshLayout and the RecyclerView inside it.
 */
public class MVCSwipeRefreshHelper implements BaseRefreshLayout {
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private AdvRefreshListener listener;
    private int currentPage;
    /**
     * Decides at answer time whether the list is replaced (page 1) or appended to.
     */
    private int requestedPage;
    private int maxPage = 1;
    private boolean loading;

    public MVCSwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        // The layout must hold a RecyclerView somewhere below it; the search is depth-first and
        // takes the first in child order.
        this.recyclerView = findRecyclerView(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy > 0 && isAtEnd()) {
                    loadMore();
                }
            }
        });
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean isAtEnd() {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int last = -1;
        if (manager instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            // Staggered spans end at different items, so the greatest last position counts.
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
        }
        // With a layout manager of neither kind last stays -1, which only counts as the end of an
        // empty list; e.g. 20 items with last visible 19 gives 19 >= 19.
        return manager != null && last >= manager.getItemCount() - 1;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setAdvRefreshListener(AdvRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void refresh() {
        loading = true;
        requestedPage = 1;
        // The indicator shows from the next frame, while page 1 is still loading: the listener
        // finds it off unless a pull started it, and an answer given at once leaves it off.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (loading) {
                    swipeRefreshLayout.setRefreshing(true);
                }
            }
        });
        // The listener must be set before the first refresh.
        listener.getPageData(1);
    }

    /** Asks for the next page, unless a request is pending or the last page is in. */
    private void loadMore() {
        // E.g. currentPage 2 and maxPage 2 asks for nothing.
        if (loading || currentPage >= maxPage) {
            return;
        }
        loading = true;
        requestedPage = currentPage + 1;
        listener.getPageData(requestedPage);
    }

    @Override
    public void resultLoadData(List items, List list, Integer maxPage) {
        loading = false;
        swipeRefreshLayout.setRefreshing(false);
        // A failed request keeps currentPage, so the next scroll to the end asks for the same page
        // again.
        if (list == null) {
            if (maxPage != null) {
                this.maxPage = maxPage;
            }
            return;
        }
        if (requestedPage <= 1) {
            items.clear();
        }
        items.addAll(list);
        // Raised to 1 when an answer comes without any request made, which leaves requestedPage at
        // 0.
        currentPage = Math.max(requestedPage, 1);
        this.maxPage = maxPage != null ? maxPage : currentPage;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void resultLoadData(List items, List list, int count, int pageSize) {
        // Ceiling division: count 45 and pageSize 20 give (45 + 19) / 20 = 3 pages; count 0 gives
        // 0, so load-more never fires.
        resultLoadData(items, list, (count + pageSize - 1) / pageSize);
    }
}
