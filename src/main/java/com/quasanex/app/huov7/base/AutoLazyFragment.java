/*
 * Defers building a fragment's content until it is first visible to the user, then forwards start,
 * resume, pause and stop to Lazy hooks only while that content exists. onCreateView returns an
 * empty FrameLayout at once, and createLazy fills it through onCreateViewLazy, either right away
 * or later from setUserVisibleHint. The created and resumed flags guard the hooks: resumed keeps
 * onResumeLazy and onPauseLazy paired, and onDestroyView clears created and container so a
 * recreated view is built lazily again.
 */
package com.quasanex.app.huov7.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments. The content is made only when the fragment first becomes visible
 * to the user (onCreateViewLazy); setContentView binds its views. The Lazy hooks then follow its
 * visibility: start/stop when it is shown or hidden as a page, resume/pause with the screen while
 * it is shown.
 */
public class AutoLazyFragment extends Fragment {
    protected String TAG = getClass().getSimpleName();
    protected Context mContext;

    /**
     * Null before onCreateView and after onDestroyView; setUserVisibleHint uses that to ignore
     * visibility changes while no view exists.
     */
    private FrameLayout container;
    private Unbinder unbinder;
    /**
     * Kept so a later lazy creation still receives the state given when the view was made.
     */
    private Bundle savedState;
    private boolean created;
    private boolean resumed;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        container = new FrameLayout(inflater.getContext());
        savedState = savedInstanceState;
        created = false;
        // The hint defaults to true, so a fragment outside a pager, or the pager's current page,
        // builds its content immediately.
        if (getUserVisibleHint()) {
            createLazy();
        }
        return container;
    }

    private void createLazy() {
        created = true;
        onCreateViewLazy(savedState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (container == null) {
            return;
        }
        // Creation comes first so that, when the page turns visible while resumed, the start and
        // resume hooks run on the new content in this same call.
        if (isVisibleToUser && !created) {
            createLazy();
        }
        // Only while resumed; otherwise onStart and onResume run the hooks when the lifecycle
        // reaches them.
        if (created && isResumed()) {
            if (isVisibleToUser) {
                onFragmentStartLazy();
                resumeLazy();
            } else {
                pauseLazy();
                onFragmentStopLazy();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (created && getUserVisibleHint()) {
            onFragmentStartLazy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (created && getUserVisibleHint()) {
            resumeLazy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // No visibility check is needed: pauseLazy does nothing unless onResumeLazy ran, so a
        // hidden page gets no pause.
        pauseLazy();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (created && getUserVisibleHint()) {
            onFragmentStopLazy();
        }
    }

    /**
     * The flag collapses repeated resumes from setUserVisibleHint and onResume into one
     * onResumeLazy until the matching pause.
     */
    private void resumeLazy() {
        if (!resumed) {
            resumed = true;
            onResumeLazy();
        }
    }

    private void pauseLazy() {
        if (resumed) {
            resumed = false;
            onPauseLazy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (created) {
            onDestroyViewLazy();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // Reset so the next onCreateView builds lazily again and setUserVisibleHint cannot build
        // content for a destroyed view.
        created = false;
        container = null;
    }

    /** Puts the given layout in as this fragment's content and binds the fragment's views to it. */
    protected void setContentView(int layoutResID) {
        // Clearing first makes a second call replace the layout rather than stack it; container
        // must already exist, as it does inside onCreateViewLazy.
        container.removeAllViews();
        LayoutInflater.from(container.getContext()).inflate(layoutResID, container, true);
        unbinder = ButterKnife.bind(this, container);
    }

    public View findViewById(int id) {
        return container == null ? null : container.findViewById(id);
    }

    public int getStatusBarHeight() {
        // Looks the platform's status bar dimension up by name; yields 0 when that resource does
        // not exist.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onFragmentStartLazy() {
    }

    protected void onResumeLazy() {
    }

    protected void onPauseLazy() {
    }

    protected void onFragmentStopLazy() {
    }

    protected void onDestroyViewLazy() {
    }
}
