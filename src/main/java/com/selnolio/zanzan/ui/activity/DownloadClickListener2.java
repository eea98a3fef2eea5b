/*
 * Click handler for the forced-update dialog. It builds a DownloadProgressDialog from the update
 * message and starts an ApkDownloadTask that writes the APK to a newly created temporary file.
 */
package com.selnolio.zanzan.ui.activity;

import android.view.View;

import com.selnolio.zanzan.data.ImageItem;
import com.selnolio.zanzan.ui.DownloadProgressDialog;
import com.selnolio.zanzan.util.CommonUtils;

class DownloadClickListener2 implements View.OnClickListener {
    DownloadClickListener2(StartupResponseCallback parent, ImageItem info, String url) {
        this.parent = parent;
        this.info = info;
        this.url = url;
    }

    final StartupResponseCallback parent;
    final ImageItem info;
    final String url;

    @Override
    public void onClick(View v) {
        // The dialog is not shown here; it is handed to the task, and ApkDownloadTask.onPreExecute
        // shows it.
        DownloadProgressDialog dialog = new DownloadProgressDialog(parent.activity.context, info.message);
        new ApkDownloadTask(parent.activity.context, url, CommonUtils.createTempApkFile().getAbsolutePath(),
                dialog).execute();
    }
}
