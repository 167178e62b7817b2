/*
 * Draws the heading row of a home list section from a TjColumnHead: title() maps the head's type
 * to a string resource, and only type 4 shows the change control. The click listener is set once
 * per created holder, not per bind, because it does not depend on the bound head; it calls
 * refresh() on the layout given to the constructor.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.TjColumnHead;
import com.quasanex.hlrefresh.BaseRefreshLayout;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The head of a home section, titled by its type: 15 new games to book, 3 today's new games,
 * 2 hot games, 14 welfare games, 4 guess-you-like, whose "换一批" reloads the list.
 */
public class TjColumnHeadViewProvider extends ItemViewProvider<TjColumnHead, TjColumnHeadViewProvider.ViewHolder> {
    /**
     * The refresh layout that the change control refreshes; every holder this provider creates
     * shares it.
     */
    private final BaseRefreshLayout baseRefreshLayout;

    public TjColumnHeadViewProvider(BaseRefreshLayout baseRefreshLayout) {
        this.baseRefreshLayout = baseRefreshLayout;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_tj_column_head, parent, false));
        holder.tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseRefreshLayout.refresh();
            }
        });
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TjColumnHead head) {
        holder.tvTitle.setText(title(head.getType()));
        // GONE rather than INVISIBLE, so the control takes no space on other headings; it is set
        // on every bind because a recycled holder may have been a type-4 heading.
        holder.tvChange.setVisibility(head.getType() == 4 ? View.VISIBLE : View.GONE);
    }

    /**
     * Any type not listed, including 4 and unknown ones, falls to guess_like; for example, 15
     * gives column_new_book and 7 gives guess_like.
     */
    private static int title(int type) {
        switch (type) {
            case 15:
                return R.string.column_new_book;
            case 3:
                return R.string.column_today_new;
            case 2:
                return R.string.column_hot;
            case 14:
                return R.string.column_welfare;
            default:
                return R.string.guess_like;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_change)
        View tvChange;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
