/*
 * Timer task that posts one message per run to the login activity's handler, carrying the seconds
 * left.
 */
package com.selnolio.zanzan.ui.login;

import android.os.Message;

import java.util.TimerTask;

class CountdownTimerTask extends TimerTask {
    final SendCodeClickListener outer;
    private int secondsLeft = 60;

    CountdownTimerTask(SendCodeClickListener outer){
        this.outer = outer;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        // Post-decrement means the runs send 60, 59, and so on down to 0, and UiHandler stops the
        // timer on 0.
        message.arg1 = secondsLeft--;
        outer.activity.handler.sendMessage(message);
    }
}
