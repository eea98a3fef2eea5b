package com.baidu.location;

// Stand-in for the Baidu location SDK's fix; its city is the nearest city of the geocoder
// stand-in's table.

import com.baidu.mapapi.search.geocode.GeoCoder;

/**
 * A location fix.
 */
public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String city;

    public BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        // Always set here; the Baidu SDK fills it only after setIsNeedAddress(true).
        this.city = GeoCoder.cityAt(latitude, longitude);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Accuracy radius in meters; the stand-in's fixes are exact.
     */
    public float getRadius() {
        return 0f;
    }

    public String getCity() {
        return city;
    }
}
