package com.quasanex.hlrefresh;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * A paged list with pull-to-refresh and load-more: refresh() asks for page 1, reaching the end of
 * the list asks for the next page, and resultLoadData hands each answer in.
 */
public interface BaseRefreshLayout {

    void setAdapter(RecyclerView.Adapter adapter);

    void setAdvRefreshListener(AdvRefreshListener listener);

    /** Reloads the list from page 1. */
    void refresh();

    /**
     * The answer to the last page asked for. A page 1 answer replaces {@code items}, a later page
     * is appended; {@code list} null means the request failed and leaves {@code items} as they
     * are. {@code maxPage} is the number of pages there are; null keeps the last known number,
     * or, with a list, makes this page the last.
     */
    void resultLoadData(List items, List list, Integer maxPage);

    /** As above, with the number of pages worked out from the total {@code count} and the page size. */
    void resultLoadData(List items, List list, int count, int pageSize);
}
