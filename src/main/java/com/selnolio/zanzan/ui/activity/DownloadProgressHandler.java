/*
 * Handler that copies the progress value in Message.arg1 onto the fragment's progressBar. Values
 * of 98 and above are ignored, so this handler never moves the bar to 98 or beyond.
 */
package com.selnolio.zanzan.ui.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 进度条控制
 * 
 */
class DownloadProgressHandler extends Handler {
    DownloadProgressHandler(BaseFragment activity) {
        this.activity = activity;
    }

    final BaseFragment activity;

    public void handleMessage(Message mes) {
        int progress = mes.arg1;
        if (null != activity.progressBar && progress < 98) {
            activity.progressBar.setProgress(progress);
        }
    }
}
