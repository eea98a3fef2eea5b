/*
 * Banner click listener set by NetworkChangeReceiver. It passes the receiver's activity context to
 * NetworkErrorActivity.start, the same action as ActivityRetryListener.
 */
package com.selnolio.zanzan.ui.activity;

import android.view.View;

class ReceiverRetryListener implements View.OnClickListener {
    ReceiverRetryListener(NetworkChangeReceiver receiver) {
        this.receiver = receiver;
    }

    final NetworkChangeReceiver receiver;

    @Override
    public void onClick(View v) {
        NetworkErrorActivity.start(receiver.activity.context);
    }
}
