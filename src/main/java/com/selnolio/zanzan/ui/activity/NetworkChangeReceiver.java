/*
 * Receiver for connectivity broadcasts, registered in NetworkStatusActivity.onResume and
 * unregistered in onPause. On each broadcast it looks up the banner view again, shows it when
 * offline and hides it when online. It also sets a click listener on the banner that opens
 * NetworkErrorActivity.
 */
package com.selnolio.zanzan.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selnolio.zanzan.R;

/**
 * 网络状态的监听及重试
 * 
 */
class NetworkChangeReceiver extends BroadcastReceiver {

    NetworkChangeReceiver(NetworkStatusActivity activity) {
        this.activity = activity;
    }

    final NetworkStatusActivity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stores the lookup in the activity's shared field, overwriting what onResume set. If the
        // layout has no banner, the field becomes null and the rest is skipped.
        activity.networkBanner = activity.findViewById(R.id.mainNetworkNotification);
        if (null != activity.networkBanner) {
            if (activity.isNetworkConnected()) {
                activity.networkBanner.setVisibility(View.GONE);
            } else {
                activity.networkBanner.setVisibility(View.VISIBLE);
            }

            activity.networkBanner.setOnClickListener(new ReceiverRetryListener(this));
        }
    }

}
