/*
 * When the user accepts the download offered at startup, this starts an APK download into a new
 * temp file with a progress dialog titled from the item. The splash navigation then goes on at
 * once, without waiting for the download.
 */
package com.selnolio.zanzan.ui.activity;

import android.view.View;

import com.selnolio.zanzan.data.ImageItem;
import com.selnolio.zanzan.ui.DownloadProgressDialog;
import com.selnolio.zanzan.util.CommonUtils;

class DownloadClickListener implements View.OnClickListener {

    final StartupResponseCallback owner;
    final ImageItem item;
    final String url;

    DownloadClickListener(StartupResponseCallback owner, ImageItem item, String url) {
        this.owner = owner;
        this.item = item;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        final DownloadProgressDialog progressDialog=new DownloadProgressDialog(owner.activity.context,
                item.title);
        final ApkDownloadTask downloadTask=
                new ApkDownloadTask(owner.activity.context, url,
                        CommonUtils.createTempApkFile().getAbsolutePath(), progressDialog);
        downloadTask.execute();
        // navigateNext() runs right after the task starts, so the app moves on while the download
        // runs.
        owner.activity.navigateNext();
    }
}
