/*
 * Tab fragments extend this class: onAttach stores the host as both context and
 * NetworkStatusActivity, the subclass fills rootView, and setLoading drives a delayed progress
 * view through a handler, a timer and a task. setLoading(true) resets loadingState to 0 and posts
 * the start runnable. setLoading(false) sets the state to 1, cancels any running task and hides
 * the view, so a runnable that fires after the answer finds a state other than 0.
 */
package com.selnolio.zanzan.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import com.selnolio.zanzan.R;

import java.util.Timer;

/**
 * Base of the main screen's tabs: keeps the root view, the hosting activity and a fake loading
 * progress that counts up while a request runs.
 */
public class BaseFragment extends Fragment {

    /**
     * Set by the subclass in onCreateView.
     */
    public View rootView;
    /**
     * Both set to the hosting activity in onAttach, so they are null before that.
     */
    public Context context;
    public NetworkStatusActivity activity;

    /**
     * 0 while loading; DownloadStartRunnable starts the progress only in that state.
     */
    int loadingState = 0;
    ProgressBar progressBar;
    View progressView;
    Handler progressHandler = new DownloadProgressHandler(this);
    Timer progressTimer = new Timer();
    ProgressTimerTask progressTask;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is not a NetworkStatusActivity, so every
        // activity hosting these fragments must extend it.
        this.activity = (NetworkStatusActivity) activity;
        this.context = activity;
    }

    /**
     * The loading view and its bar are looked up in rootView; a layout without them only keeps
     * the state. The progress shows after 300 ms, so a quick answer never shows it.
     */
    public void setLoading(boolean loading) {
        // Looked up again on each call, because rootView only exists after onCreateView; while it
        // is null the earlier references, initially null, stay as they are.
        if (rootView != null) {
            progressView = rootView.findViewById(R.id.loading);
            progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        }
        if (loading) {
            loadingState = 0;
            if (progressView != null) {
                progressHandler.postDelayed(new DownloadStartRunnable(this), 300);
            }
        } else {
            loadingState = 1;
            // Clearing the field after cancel lets a second setLoading(false) skip this step.
            if (progressTask != null) {
                progressTask.cancel();
                progressTask = null;
            }
            if (progressView != null) {
                progressView.setVisibility(View.GONE);
            }
        }
    }
}
