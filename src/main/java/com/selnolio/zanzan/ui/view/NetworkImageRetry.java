package com.selnolio.zanzan.ui.view;

import com.android.volley.toolbox.ImageLoader;

/**
 * Runs on the view's message queue. Passing fromCache false stops it being posted again.
 */
class NetworkImageRetry implements Runnable {
    final NetworkImageListener parent;
    final ImageLoader.ImageContainer response;

    NetworkImageRetry(NetworkImageListener parent, ImageLoader.ImageContainer response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void run() {
        parent.onResponse(response, false);
    }
}
