package com.selnolio.zanzan.ui.imagesearch;

import android.content.DialogInterface;
import android.os.AsyncTask;

import com.selnolio.zanzan.ui.imagepicker.ImageDownloadTask;

/**
 * Registered with the fallback task as task1 and the url task as task2.
 */
class DownloadCancelListener implements DialogInterface.OnCancelListener {

    final SearchItemClickListener outer;
    final ImageDownloadTask task1, task2;

    DownloadCancelListener(SearchItemClickListener outer, ImageDownloadTask task1, ImageDownloadTask task2) {
        this.outer = outer;
        this.task1 = task1;
        this.task2 = task2;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Only RUNNING tasks are cancelled. If the fallback task is cancelled, its onPostExecute
        // never runs, so the url task is never started.
        if (task1.getStatus() == AsyncTask.Status.RUNNING) {
            task1.cancel(true);
        }
        if (task2.getStatus() == AsyncTask.Status.RUNNING) {
            task2.cancel(true);
        }
    }
}
