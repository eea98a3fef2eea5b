/*
 * Turns a tap on NearbyFragment's map into a reverse geocode of the tapped point, so
 * GeoCodeListener selects the province there; taps on points of interest are ignored and report
 * false.
 */
package com.selnolio.zanzan.ui.main;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

class MapClickListener implements BaiduMap.OnMapClickListener {
    final NearbyFragment owner;

    MapClickListener(NearbyFragment nearbyFragment) {
        this.owner = nearbyFragment;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        owner.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }
}
