/*
 * Receives location fixes from the Baidu location client that NearbyFragment starts, shows each
 * fix as the map's location marker and asks for its reverse geocode, whose result GeoCodeListener
 * turns into a province selection. The first fix also centers the map and stops the client, so
 * later selections come from map taps and the header buttons.
 */
package com.selnolio.zanzan.ui.main;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

class BaiduLocationListener implements BDLocationListener {

    final NearbyFragment owner;

    BaiduLocationListener(NearbyFragment popwindow) {
            owner = popwindow;
        }
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // A null mapView means NearbyFragment.onDestroy has run, so fixes arriving after it are
        // dropped.
        if(bdLocation != null && owner.mapView != null) {
             MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(100f)
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();
            owner.lastLocation = bdLocation;
            owner.baiduMap.setMyLocationData(locData);
            if(owner.firstLocate) {
                owner.firstLocate = false;
                owner.locationClient.stop();
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                owner.baiduMap.animateMapStatus(u);
            }
            owner.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude())));
        }
    }

}
