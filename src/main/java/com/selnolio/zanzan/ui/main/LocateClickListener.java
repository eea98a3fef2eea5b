/*
 * On click, re-runs the reverse geocode of the last stored location fix, so GeoCodeListener
 * selects that fix's province again and reloads its items.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

class LocateClickListener implements View.OnClickListener {
    final NearbyFragment owner;
    LocateClickListener( NearbyFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        // No location fix received yet
        if (owner.lastLocation == null) {
            return;
        }
        owner.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(owner.lastLocation.getLatitude(), owner.lastLocation.getLongitude())));
    }
}
