/*
 * Wraps a horizontal RecyclerView that snaps to one page per swipe and, while auto-play is on and
 * the view is attached, posts a self-repeating task that scrolls to the next page. Every start and
 * stop goes through play, which clears any pending task first.
 */
package com.quasanex.app.huov9.view.banner;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A banner: the adapter's pages side by side, swiped one at a time, and turned to the next page
 * every few seconds while auto-playing and on screen (after the last comes the first).
 */
public class BannerLayout extends FrameLayout {
    private static final long INTERVAL = 4000;

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    /**
     * What the caller asked for; playing is whether the task is actually posted, which also needs
     * the view attached.
     */
    private boolean autoPlaying;
    private boolean playing;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                // No completely visible page, e.g. mid-swipe, counts as the first page; with 3
                // pages and page 2 showing, (2 + 1) % 3 wraps to 0.
                int current = Math.max(layoutManager.findFirstCompletelyVisibleItemPosition(), 0);
                recyclerView.smoothScrollToPosition((current + 1) % count);
            }
            // Reposts even with one page or none, so pages added later start turning without
            // another play call.
            postDelayed(this, INTERVAL);
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        // Restarts the timer, so a new adapter gets a full interval before its first turn.
        play(autoPlaying);
    }

    public void setAutoPlaying(boolean autoPlaying) {
        this.autoPlaying = autoPlaying;
        play(autoPlaying);
    }

    /** True while the pages are being turned. */
    public boolean isPlaying() {
        return playing;
    }

    private void play(boolean play) {
        // Clearing first keeps repeated calls from stacking two timers.
        removeCallbacks(nextPage);
        playing = play && ViewCompat.isAttachedToWindow(this);
        if (playing) {
            postDelayed(nextPage, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        play(autoPlaying);
    }

    @Override
    protected void onDetachedFromWindow() {
        play(false);
        super.onDetachedFromWindow();
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
}
