/*
 * Handles the first download attempt for a search result, the one from its fallback URL. On
 * success it closes the dialog and opens the crop screen with the saved file. On failure it starts
 * the second task, which downloads the primary URL and reports through ImageDownloadCallback.
 */
package com.selnolio.zanzan.ui.imagesearch;

import com.selnolio.zanzan.ui.LoadingDialog;
import com.selnolio.zanzan.ui.activity.ImageCropActivity;
import com.selnolio.zanzan.ui.imagepicker.DownloadCallback;
import com.selnolio.zanzan.ui.imagepicker.ImageDownloadTask;

class FallbackDownloadCallback implements DownloadCallback {

    final SearchItemClickListener outer;
    final LoadingDialog dialog;
    final ImageDownloadTask downloadTask;

    FallbackDownloadCallback(SearchItemClickListener outer, LoadingDialog dialog,
                             ImageDownloadTask downloadTask) {
        this.outer = outer;
        this.dialog = dialog;
        this.downloadTask = downloadTask;
    }

    @Override
    public void onDownloaded(String path) {
        if (path != null) {
            dialog.dismiss();
            ImageCropActivity.start(outer.activity, path);
        } else {
            // The dialog stays open during the retry and ImageDownloadCallback dismisses it; an
            // AsyncTask can execute only once, so this must be the first execute of urlTask.
            downloadTask.execute();
        }
    }
}
