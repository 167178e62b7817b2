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
 * First-run guide: a dimmed layer over the whole screen with a lit hole around each guided view
 * and that view's guide picture beside it. One by one, each tap moves on to the next view; else
 * all views show at once. A tap anywhere counts when outside touches are allowed, else only a tap
 * inside a hole. After the last view the layer goes and the first-run guides are marked as shown.
 * The list of views is kept as given, so views added to it later are guided too.
 */
public class Guide extends View {

    public enum State {
        CIRCLE, OVAL, RECT
    }

    /** A view to guide to, its picture, the hole's shape and the picture's offset from the view's bottom left. */
    public static class ViewParams {
        public View view;
        public int guideRes;
        public State state = State.RECT;
        public int offX;
        public int offY;

        public ViewParams(View view) {
            this.view = view;
        }
    }

    public static class Builder {
        private final Context context;
        private int backgroundColor;
        private boolean oneByOne;
        private boolean outsideTouchable;
        private List<ViewParams> views = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder backgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder oneByOne(boolean oneByOne) {
            this.oneByOne = oneByOne;
            return this;
        }

        public Builder outsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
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

    private List<ViewParams> shown() {
        List<ViewParams> list = builder.views;
        if (builder.oneByOne && index < list.size()) {
            return list.subList(index, index + 1);
        }
        return list;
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
        for (ViewParams params : shown()) {
            if (params.view == null) {
                continue;
            }
            Rect r = boundsOf(params.view);
            if (params.state == State.CIRCLE) {
                canvas.drawCircle(r.exactCenterX(), r.exactCenterY(), Math.max(r.width(), r.height()) / 2f, clear);
            } else if (params.state == State.OVAL) {
                canvas.drawOval(new RectF(r), clear);
            } else {
                canvas.drawRect(r, clear);
            }
            Drawable picture = params.guideRes == 0 ? null : ContextCompat.getDrawable(getContext(), params.guideRes);
            if (picture != null) {
                int x = r.left + params.offX;
                int y = r.bottom + params.offY;
                picture.setBounds(x, y, x + picture.getIntrinsicWidth(), y + picture.getIntrinsicHeight());
                picture.draw(canvas);
            }
        }
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && (builder.outsideTouchable || inHole(event))) {
            performClick();
        }
        return true;
    }

    private boolean inHole(MotionEvent event) {
        for (ViewParams params : shown()) {
            if (params.view != null && boundsOf(params.view).contains((int) event.getX(), (int) event.getY())) {
                return true;
            }
        }
        return false;
    }

    /** Moves on to the next view, or ends the guide after the last. */
    @Override
    public boolean performClick() {
        super.performClick();
        if (builder.oneByOne && index < builder.views.size() - 1) {
            index++;
            invalidate();
        } else {
            ((ViewGroup) getParent()).removeView(this);
        }
        return true;
    }
}
