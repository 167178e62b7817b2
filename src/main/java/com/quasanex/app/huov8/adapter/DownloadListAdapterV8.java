/*
 * Adapts a caller-owned list of download task models to a RecyclerView: each holder wraps a
 * DownloadingListItemV8 built in code, and binding hands the task at that position to the item's
 * setModel.
 */
package com.quasanex.app.huov8.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov8.view.DownloadingListItemV8;

import java.util.List;

/**
 * Rows of the download manager: one DownloadingListItemV8 per task of the list it is given.
 */
public class DownloadListAdapterV8 extends RecyclerView.Adapter<DownloadListAdapterV8.ViewHolder> {
    /**
     * Kept by reference, not copied, so getItemCount and binding read it live; whoever changes it
     * must notify the adapter.
     */
    private final List<TasksManagerModel> list;

    public DownloadListAdapterV8(List<TasksManagerModel> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row view is built from the parent's context with no layout inflation, and viewType
        // is not consulted because every row is the same kind.
        return new ViewHolder(new DownloadingListItemV8(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.item.setModel(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final DownloadingListItemV8 item;

        ViewHolder(DownloadingListItemV8 item) {
            super(item);
            this.item = item;
        }
    }
}
