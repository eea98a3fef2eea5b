/*
 * Runs the same download flow as UpdateDownloadClickListener: a progress dialog with the version
 * description, a new temporary APK file and an ApkDownloadTask for the URL. UpdateResponseListener
 * attaches it to the two-button dialog shown when the update is not forced.
 */
package com.selnolio.zanzan.ui.settting;

import android.view.View;

import com.selnolio.zanzan.data.ImageItem;
import com.selnolio.zanzan.ui.DownloadProgressDialog;
import com.selnolio.zanzan.ui.activity.ApkDownloadTask;
import com.selnolio.zanzan.util.CommonUtils;

class UpdateForceDownloadClickListener implements View.OnClickListener {

	final UpdateResponseListener parent;
	final ImageItem versionInfo;
	final String downloadUrl;

	UpdateForceDownloadClickListener(UpdateResponseListener parent, ImageItem versionInfo, String
			downloadUrl) {
		this.parent = parent;
		this.versionInfo = versionInfo;
		this.downloadUrl = downloadUrl;
	}

	@Override
	public void onClick(View v) {
		DownloadProgressDialog downloadDialog = new DownloadProgressDialog(
				this.parent.activity.context, versionInfo.description);
		ApkDownloadTask task = new ApkDownloadTask(this.parent.activity.context, downloadUrl,
				CommonUtils.createTempApkFile().getAbsolutePath(), downloadDialog);
		task.execute();
	}
}
