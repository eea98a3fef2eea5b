package com.baidu.mapapi.search.geocode;

// Stand-in for the Baidu geocoder's forward result; the app asks for none.

/**
 * A forward geocoding result.
 */
public class GeoCodeResult {
    /**
     * Holds nothing, while the SDK's result carries the found location and address.
     */
    GeoCodeResult() {
    }
}
