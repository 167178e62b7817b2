package com.quasanex.hlrefresh;

/**
 * Asked for one page of a list (pages count from 1); the answer goes back through
 * {@link BaseRefreshLayout#resultLoadData}.
 */
public interface AdvRefreshListener {
    void getPageData(int page);
}
