/*
 * Handler, created on the thread that builds the activity, that applies Message.arg1 to the
 * activity's progressBar. It skips values of 98 or more and does nothing until setLoadingView has
 * found a bar.
 */
package com.selnolio.zanzan.ui.activity;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
    ProgressHandler(NetworkStatusActivity activity) {
        this.activity = activity;
    }

    final NetworkStatusActivity activity;

    public void handleMessage(Message mes) {
        int progress = mes.arg1;
        if (null != activity.progressBar && progress < 98) {
            activity.progressBar.setProgress(progress);
        }
    }
}
