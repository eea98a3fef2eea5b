/*
 * Downloads the tapped search result into a temporary cache file and opens it for cropping. Each
 * tap builds two tasks: the fallback URL is tried first, and FallbackDownloadCallback runs the
 * primary-URL task only if that attempt fails. Both tasks share one loading dialog, and cancelling
 * it stops whichever of them is running.
 */
package com.selnolio.zanzan.ui.imagesearch;

import android.view.View;
import android.widget.AdapterView;

import com.selnolio.zanzan.ui.LoadingDialog;
import com.selnolio.zanzan.ui.imagepicker.ImageDownloadTask;
import com.selnolio.zanzan.util.CommonUtils;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

    final ImageSearchActivity activity;

    SearchItemClickListener(ImageSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        final SearchResultItemView itemView = (SearchResultItemView) view;
        final LoadingDialog progress = new LoadingDialog(activity.context, "图片获取中...");
        // Built now but executed only by FallbackDownloadCallback, after the fallback attempt
        // fails.
        ImageDownloadTask urlTask = new ImageDownloadTask(
                itemView.getData().url,
                CommonUtils.createTempCacheImageFile().getAbsolutePath(),
                new ImageDownloadCallback(this, progress)
        );

        final ImageDownloadTask fallbackTask = new ImageDownloadTask(
                itemView.getData().fallbackUrl,
                CommonUtils.createTempCacheImageFile().getAbsolutePath(),
                new FallbackDownloadCallback(this, progress, urlTask)
        );

        progress.setMax(100);
        // Touching outside does not close the dialog; when the dialog is cancelled,
        // DownloadCancelListener stops the downloads.
        progress.setCanceledOnTouchOutside(false);
        progress.setOnCancelListener(new DownloadCancelListener(this ,fallbackTask ,urlTask));
        progress.showDelayed(true);

        // Only the fallback task is started here; it runs first.
        fallbackTask.execute();
    }
}
