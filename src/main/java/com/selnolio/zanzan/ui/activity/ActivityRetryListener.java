/*
 * Click listener that passes its activity's stored context to NetworkErrorActivity.start.
 * NetworkStatusActivity.onResume attaches it to the network banner.
 */
package com.selnolio.zanzan.ui.activity;

import android.view.View;

class ActivityRetryListener implements View.OnClickListener {
    ActivityRetryListener(NetworkStatusActivity activity) {
        this.activity = activity;
    }

    final NetworkStatusActivity activity;

    @Override
    public void onClick(View v) {
        NetworkErrorActivity.start(activity.context);
    }

}
