package com.quasanex.app.huov7.down;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.quasanex.app.huov7.ui.SettingActivity;
import com.quasanex.app.huov7.ui.dialog.Open4gDownHintDialog;

/**
 * A view that shows one game's download: TasksManager hands it each callback of the game's task
 * while it is registered, and DownloadHelper asks it to start the download.
 */
public abstract class BaseDownView extends FrameLayout {

    public BaseDownView(Context context) {
        super(context);
    }

    public BaseDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void pending(TasksManagerModel model, int soFarBytes, int totalBytes);

    public abstract void progress(TasksManagerModel model, int soFarBytes, int totalBytes);

    public abstract void completed(TasksManagerModel model);

    public abstract void paused(TasksManagerModel model, int soFarBytes, int totalBytes);

    public abstract void error(TasksManagerModel model, Throwable throwable);

    public abstract void delete();

    public abstract void installSuccess();

    public abstract void netOff();

    public abstract void netRecover();

    /**
     * Starts or resumes the download of model (null: the game has no task yet, which a view that
     * can make one overrides). On a mobile network without leave to download there (is4gDown),
     * nothing starts: a hint offers the settings page that gives the leave.
     */
    public void prepareDown(TasksManagerModel model, boolean is4gDown) {
        if (is4gDown) {
            new Open4gDownHintDialog().showDialog(getContext(), new Open4gDownHintDialog.ConfirmDialogListener() {
                @Override
                public void ok() {
                    SettingActivity.start(getContext());
                }

                @Override
                public void cancel() {
                }
            });
            return;
        }
        if (model != null) {
            DownloadHelper.start(model);
        }
    }
}
