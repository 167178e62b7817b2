package com.quasanex.app.huov7.view.pop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.quasanex.app.huov7.R;

/**
 * A popup with the bean-application notes, as wide as the view it is built for. While it shows,
 * the screen behind is dimmed to the builder's alpha; its "知道了" closes it, and outside touches
 * close it only when allowed.
 */
public class YoutayPopWindow extends PopupWindow {
    private final Activity activity;

    private YoutayPopWindow(Builder builder) {
        super(LayoutInflater.from(builder.activity).inflate(R.layout.pop_youtay, null),
                builder.view.getWidth() > 0 ? builder.view.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        activity = builder.activity;
        setOutsideTouchable(builder.outsideTouchDismiss);
        setWindowAlpha(builder.alpha);
        getContentView().findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /** Shows the popup below {@code anchor}, moved by the given offsets. */
    public void showAtAnchorView(View anchor, int xOff, int yOff) {
        showAsDropDown(anchor, xOff, yOff);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setWindowAlpha(1f);
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public static class Builder {
        private final Activity activity;
        private final View view;
        private float alpha = 1f;
        private boolean outsideTouchDismiss = true;

        private Builder(Activity activity, View view) {
            this.activity = activity;
            this.view = view;
        }

        public static Builder build(Activity activity, View view) {
            return new Builder(activity, view);
        }

        public Builder setAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public Builder setOutsideTouchDismiss(boolean dismiss) {
            outsideTouchDismiss = dismiss;
            return this;
        }

        public YoutayPopWindow createPopupWindow() {
            return new YoutayPopWindow(this);
        }
    }
}
