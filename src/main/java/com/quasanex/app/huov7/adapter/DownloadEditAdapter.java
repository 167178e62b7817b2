/*
 * Keeps the given download models and a separate selection list, which the row check boxes and the
 * select-all toggle both change. Rows are built in code, with a check box beside a download item
 * view that fills the remaining width. Turning edit mode on or off clears the selection and
 * rebinds every row, and callers read the chosen models through getSelected.
 */
package com.quasanex.app.huov7.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov8.view.DownloadingListItemV8;

import java.util.ArrayList;
import java.util.List;

/**
 * Download rows of the edit screens: in edit mode each row has a box to select it.
 */
public class DownloadEditAdapter extends RecyclerView.Adapter<DownloadEditAdapter.ViewHolder> {
    /**
     * The caller's list itself is kept, so changes to it show once the adapter is notified.
     */
    private final List<TasksManagerModel> list;
    /**
     * Holds the same model objects as list; remove(model) finds an entry through the models'
     * equals.
     */
    private final List<TasksManagerModel> selected = new ArrayList<>();
    private boolean editMode;

    public DownloadEditAdapter(List<TasksManagerModel> list) {
        this.list = list;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        selected.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live selection list, so a caller that edits it changes which boxes are ticked at
     * the next bind.
     */
    public List<TasksManagerModel> getSelected() {
        return selected;
    }

    public boolean isAllSelected() {
        // An empty list never counts as all selected, so toggling select-all on it adds nothing.
        return !list.isEmpty() && selected.size() == list.size();
    }

    /** Selects every row, or none when all are selected. */
    public void toggleSelectAll() {
        boolean all = isAllSelected();
        selected.clear();
        if (!all) {
            selected.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        CheckBox cbSelect = new CheckBox(parent.getContext());
        row.addView(cbSelect);
        DownloadingListItemV8 item = new DownloadingListItemV8(parent.getContext());
        // A width of 0 with weight 1 gives the item all the space left beside the box.
        row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return new ViewHolder(row, cbSelect, item);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TasksManagerModel model = list.get(position);
        holder.item.setModel(model);
        holder.cbSelect.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The old listener is removed before setChecked, because a recycled box still holds the
        // previous row's listener and would otherwise add or drop that row's model.
        holder.cbSelect.setOnCheckedChangeListener(null);
        holder.cbSelect.setChecked(selected.contains(model));
        holder.cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selected.add(model);
                } else {
                    selected.remove(model);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox cbSelect;
        final DownloadingListItemV8 item;

        ViewHolder(View row, CheckBox cbSelect, DownloadingListItemV8 item) {
            super(row);
            this.cbSelect = cbSelect;
            this.item = item;
        }
    }
}
