/*
 * Receives location fixes from the fragment's location client. For each fix it asks the geocoder
 * for the address at that point, and ProvinceGeocodeListener reads the province from the answer.
 */
package com.selnolio.zanzan.ui.main;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

class LocationReceiver implements BDLocationListener {
    LocationReceiver(PublishQuestionFragment fragment) {
        this.fragment=fragment;
    }

    final PublishQuestionFragment fragment;
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        if (bdLocation != null) {
            // The first non-null fix stops the client, so the one-second repeated scanning set up
            // in the fragment ends after that fix.
            if (fragment.firstLocation) {
                fragment.firstLocation = false;
                fragment.locationClient.stop();
            }
            fragment.geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude())));
        }
    }
}
