/*
 * Reserves room under each list row and paints a divider drawable there. The drawable is loaded
 * from a resource the first time it is needed.
 */
package com.quasanex.app.huov8.view.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A divider drawable under each row of a vertical list, indented by {@code leftInset} px.
 */
public class RecyDecoration extends RecyclerView.ItemDecoration {
    private final int dividerRes;
    private final int leftInset;
    /**
     * Loaded lazily from the first RecyclerView's context and reused afterwards, including for any
     * other list this decoration is added to.
     */
    private Drawable divider;

    public RecyDecoration(int dividerRes) {
        this(dividerRes, 0);
    }

    public RecyDecoration(int dividerRes, int leftInset) {
        this.dividerRes = dividerRes;
        this.leftInset = leftInset;
    }

    private Drawable divider(RecyclerView parent) {
        if (divider == null) {
            divider = ContextCompat.getDrawable(parent.getContext(), dividerRes);
        }
        return divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every row, including the last, gets bottom space equal to the drawable's intrinsic
        // height, which leaves onDraw room to paint it.
        outRect.set(0, 0, 0, divider(parent).getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Drawable drawable = divider(parent);
        // The line starts leftInset px past the list's left padding and ends at the right padding.
        // With padding 0 and an inset of 48, it runs from x 48 to the list's width.
        int left = parent.getPaddingLeft() + leftInset;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Only attached children get a divider. Adding the bottom margin puts the line below
            // the row's margin, inside the space reserved for it.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            drawable.setBounds(left, top, right, top + drawable.getIntrinsicHeight());
            drawable.draw(c);
        }
    }
}
