/*
 * Timer task that raises a counter by one on each run until it reaches 95, then holds it there.
 * Each value is posted as Message.arg1 to the owning fragment's progressHandler. At the 100 ms
 * period set by DownloadStartRunnable, it takes 95 runs, about 9.5 seconds, to reach 95.
 */
package com.selnolio.zanzan.ui.activity;

import android.os.Message;

import java.util.TimerTask;

/**
 * progress 执行线程
 * 
 */
class ProgressTimerTask extends TimerTask {

    ProgressTimerTask(DownloadStartRunnable r) {
        this.owner = r;
    }

    final DownloadStartRunnable owner;
    private int progress = 0;

    public void run() {
        if (progress < 95) {
            progress++;
        } else {
            progress = 95;
        }
        Message mes = new Message();
        mes.arg1 = progress;
        owner.activity.progressHandler.sendMessage(mes);
    }
};
