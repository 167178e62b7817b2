// Stand-in for the zhy FlowLayout library (not served by any registry): makes the tag view for each
// item of a TagFlowLayout.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/** Holds the tag items and makes one view per item. */
public abstract class TagAdapter<T> {

    private final List<T> data;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** Makes the view of the tag at {@code position}; {@code parent} is the layout it goes into. */
    public abstract View getView(FlowLayout parent, int position, T t);
}
