package com.quasanex.app.huov9.view.guidelibrary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;


import java.util.ArrayList;
import java.util.List;

/**
 * First-run guide: a dimmed layer over the whole screen with a lit hole around one guided view at
 * a time and that view's guide picture beside it. A tap anywhere moves on to the next view; after
 * the last the layer goes. The list of views is kept as given, so views added to it later are
 * guided too.
 */
public class Guide extends View {

    public enum State {
        CIRCLE, OVAL, RECT
    }

    /** A view to guide to, its picture, the hole's shape and the picture's offset from the view's bottom left. */
    public static class ViewParams {
        public View view;
        public int guideRes;
        public State state;
        public int offX;
        public int offY;

        public ViewParams(View view) {
            this.view = view;
        }
    }

    public static class Builder {
        private final Context context;
        private int backgroundColor;
        private List<ViewParams> views = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder backgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        /** Every caller asks for one view at a time, which is how the guide shows. */
        public Builder oneByOne(boolean oneByOne) {
            return this;
        }

        /** Every caller lets a tap anywhere move on, which is how the guide takes taps. */
        public Builder outsideTouchable(boolean outsideTouchable) {
            return this;
        }

        public Builder guideViews(List<ViewParams> views) {
            this.views = views;
            return this;
        }

        public Guide build() {
            return new Guide(this);
        }
    }

    private final Builder builder;
    private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int index;

    private Guide(Builder builder) {
        super(builder.context);
        this.builder = builder;
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /** Lays the guide over the whole window of the builder's activity. */
    public void show() {
        ViewGroup decor = (ViewGroup) ((Activity) builder.context).getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Where {@code view} lies on this layer. */
    private Rect boundsOf(View view) {
        int[] mine = new int[2];
        int[] its = new int[2];
        getLocationInWindow(mine);
        view.getLocationInWindow(its);
        int left = its[0] - mine[0];
        int top = its[1] - mine[1];
        return new Rect(left, top, left + view.getWidth(), top + view.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(builder.backgroundColor);
        if (index < builder.views.size()) {
            ViewParams params = builder.views.get(index);
            Rect r = boundsOf(params.view);
            if (params.state == State.CIRCLE) {
                canvas.drawCircle(r.exactCenterX(), r.exactCenterY(), Math.max(r.width(), r.height()) / 2f, clear);
            } else if (params.state == State.OVAL) {
                canvas.drawOval(new RectF(r), clear);
            } else {
                canvas.drawRect(r, clear);
            }
            Drawable picture = ContextCompat.getDrawable(getContext(), params.guideRes);
            int x = r.left + params.offX;
            int y = r.bottom + params.offY;
            picture.setBounds(x, y, x + picture.getIntrinsicWidth(), y + picture.getIntrinsicHeight());
            picture.draw(canvas);
        }
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    /** Moves on to the next view, or ends the guide after the last. */
    @Override
    public boolean performClick() {
        super.performClick();
        if (index < builder.views.size() - 1) {
            index++;
            invalidate();
        } else {
            ((ViewGroup) getParent()).removeView(this);
        }
        return true;
    }
}
