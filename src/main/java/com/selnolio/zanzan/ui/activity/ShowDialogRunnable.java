package com.selnolio.zanzan.ui.activity;

/**
 * 
 * 延迟显示等待对话框
 * 
 */
class ShowDialogRunnable implements Runnable {

	ShowDialogRunnable(NetworkStatusActivity activity) {
		this.activity = activity;
	}

	final NetworkStatusActivity activity;

	@Override
	public void run() {
		// Shows the dialog only if no hide arrived during the delay and the activity is not
		// finishing, then marks it as shown.
		if (activity.dialogState == 0) {
			if (null != activity.waitDialog && !activity.isFinishing()) {
				activity.waitDialog.show();
			}
			activity.dialogState = 1;
		}
	}
}
