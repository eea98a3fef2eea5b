package com.selnolio.zanzan.ui.activity;

import android.view.View;

/**
 * 进度线程开始运行
 * 
 */
class DownloadStartRunnable implements Runnable {

	DownloadStartRunnable(BaseFragment activity) {
		this.activity = activity;
	}

	final BaseFragment activity;

	@Override
	public void run() {
		// Starts only while loadingState is still 0. The timer then ticks every 100 ms with no
		// initial delay.
		if (activity.loadingState == 0) {
			activity.progressView.setVisibility(View.VISIBLE);
			activity.progressTask = new ProgressTimerTask(this);
			activity.progressTimer.schedule(activity.progressTask, 0, 100);
		}
	}
}
