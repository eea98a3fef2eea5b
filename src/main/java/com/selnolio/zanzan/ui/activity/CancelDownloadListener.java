/*
 * Dialog cancel listener that cancels its ApkDownloadTask, passing true so the worker thread is
 * interrupted if it is running.
 */
package com.selnolio.zanzan.ui.activity;

import android.content.DialogInterface;

class CancelDownloadListener implements DialogInterface.OnCancelListener {

	CancelDownloadListener(ApkDownloadTask task) {
		this.task = task;
	}

	final ApkDownloadTask task;

	@Override
	public void onCancel(DialogInterface dialog) {
		task.cancel(true);
	}
}
