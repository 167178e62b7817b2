package com.quasanex.hlrefresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The paging rule the list screens rest on: refresh loads page 1, the list's end asks for the next page up to the last. */
@RunWith(RobolectricTestRunner.class)
public class MVCSwipeRefreshHelperTest {
    private final List<Integer> asked = new ArrayList<>();
    private final List<Object> items = new ArrayList<>();
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipe;

    private BaseRefreshLayout helper() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        swipe = new SwipeRefreshLayout(activity);
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        swipe.addView(recyclerView);
        activity.setContentView(swipe);
        BaseRefreshLayout layout = new MVCSwipeRefreshHelper(swipe);
        layout.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setHeight(200);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(String.valueOf(items.get(position)));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        layout.setAdvRefreshListener(asked::add);
        return layout;
    }

    private void scrollToEnd() {
        ShadowLooper.idleMainLooper();
        recyclerView.scrollBy(0, 100000);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pagesAreReplacedThenAppendedUpToTheLast() {
        BaseRefreshLayout layout = helper();
        items.add("old");
        layout.refresh();
        assertEquals(List.of(1), asked);

        layout.resultLoadData(items, Collections.nCopies(10, "p1"), 2);
        assertEquals(10, items.size());
        assertFalse(swipe.isRefreshing());

        scrollToEnd();
        assertEquals(List.of(1, 2), asked);
        layout.resultLoadData(items, Collections.nCopies(10, "p2"), 2);
        assertEquals(20, items.size());

        scrollToEnd();
        assertEquals("no page after the last", List.of(1, 2), asked);
    }

    @Test
    public void failedPageKeepsTheListUntilARefresh() {
        BaseRefreshLayout layout = helper();
        layout.refresh();
        layout.resultLoadData(items, Collections.nCopies(10, "p1"), 50, 10);

        scrollToEnd();
        assertEquals(List.of(1, 2), asked);
        layout.resultLoadData(items, null, null);
        assertEquals(10, items.size());

        layout.refresh();
        layout.resultLoadData(items, Collections.nCopies(3, "new"), 3, 10);
        assertEquals(Collections.nCopies(3, "new"), items);
    }
}
