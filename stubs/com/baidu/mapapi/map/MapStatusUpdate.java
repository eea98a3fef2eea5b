package com.baidu.mapapi.map;

// Stand-in for the Baidu map SDK's map move, made by MapStatusUpdateFactory.

import com.baidu.mapapi.model.LatLng;

/**
 * A move of the map center.
 */
public class MapStatusUpdate {
    final LatLng target;

    MapStatusUpdate(LatLng target) {
        this.target = target;
    }
}
