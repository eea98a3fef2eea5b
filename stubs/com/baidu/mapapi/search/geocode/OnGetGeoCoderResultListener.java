package com.baidu.mapapi.search.geocode;

// Stand-in for the Baidu geocoder's result listener, written from the app's implementations.

/**
 * Receives geocoding results.
 */
public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
