/*
 * Receives location fixes from the client that NewUserProfileActivity registers in onStart and
 * stores the city name on the activity, which later sends it as the profile location.
 */
package com.selnolio.zanzan.ui.login;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class CityLocationListener implements BDLocationListener {
    final NewUserProfileActivity activity;

    CityLocationListener(NewUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null fix leaves the previous city in place; the log below is skipped while city is
        // still null.
        if (location != null) {
            activity.city = location.getCity();
        }
        if (activity.city != null) {
            Log.i("mlocation", activity.city);
        }
    }
}
