package com.selnolio.zanzan.ui.view;

import com.a.a.a.t;

/**
 * Runs on the view's message queue. Passing fromCache false stops it being posted again.
 */
class CircleLoadingRetry implements Runnable {
    final CircleLoadingListener parent;
    final t response;

    CircleLoadingRetry(CircleLoadingListener parent, t response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void run() {
        parent.a(response, false);
    }
}
