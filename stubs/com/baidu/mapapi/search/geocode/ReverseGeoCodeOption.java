package com.baidu.mapapi.search.geocode;

// Stand-in for the Baidu geocoder's reverse request.

import com.baidu.mapapi.model.LatLng;

/**
 * The point to reverse-geocode.
 */
public class ReverseGeoCodeOption {
    LatLng location;

    public ReverseGeoCodeOption() {
    }

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }
}
