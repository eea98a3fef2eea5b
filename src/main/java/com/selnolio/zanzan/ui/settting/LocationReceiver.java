/*
 * Receives location fixes from the Baidu location SDK and stores the city on the edit-profile
 * screen's location field.
 */
package com.selnolio.zanzan.ui.settting;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * 地址接收者
 */
class LocationReceiver implements BDLocationListener {

  final EditProfileActivity activity;
  
  LocationReceiver(EditProfileActivity profileActivity) {
    this.activity = profileActivity;
  }
  
  public void onReceiveLocation(BDLocation location) {
    // A null fix keeps the city stored before, and that value is still logged.
    if (location != null) {
      activity.location = location.getCity();
    }
    if (activity.location != null)
    {
      Log.i("mlocation", activity.location);
    }
  }
}
