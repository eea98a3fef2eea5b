/*
 * Stops both downloads started by one search-result tap when the user cancels the loading dialog.
 * Only a task in the RUNNING state is cancelled; a pending or finished task is left alone.
 * cancel(true) may interrupt the worker thread, and the task then ends in onCancelled without
 * calling its callback.
 */
package com.selnolio.zanzan.ui.imagesearch;

import android.content.DialogInterface;
import android.os.AsyncTask;

import com.selnolio.zanzan.ui.imagepicker.ImageDownloadTask;

/**
 * Registered with the fallback task and the url task.
 */
class DownloadCancelListener implements DialogInterface.OnCancelListener {

    final SearchItemClickListener outer;
    final ImageDownloadTask fallbackTask, urlTask;

    DownloadCancelListener(SearchItemClickListener outer, ImageDownloadTask fallbackTask, ImageDownloadTask urlTask) {
        this.outer = outer;
        this.fallbackTask = fallbackTask;
        this.urlTask = urlTask;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (fallbackTask.getStatus() == AsyncTask.Status.RUNNING) {
            fallbackTask.cancel(true);
        }
        if (urlTask.getStatus() == AsyncTask.Status.RUNNING) {
            urlTask.cancel(true);
        }
    }
}
