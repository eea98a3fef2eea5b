/*
 * Receives the outcome of one ImageDownloadTask: the saved file path, or null when the download
 * failed.
 */
package com.selnolio.zanzan.ui.imagepicker;

public interface DownloadCallback {
    public void onDownloaded(String path);
}
