package com.baidu.mapapi.map;

// Stand-in for the Baidu map SDK's map controller: keeps what the app sets, draws nothing.

import com.baidu.mapapi.model.LatLng;

/**
 * The map state behind a MapView.
 */
public class BaiduMap {

    /**
     * Listener for taps on the map.
     */
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi mapPoi);
    }

    private final UiSettings uiSettings = new UiSettings();
    private float maxZoomLevel;
    private float minZoomLevel;
    private boolean myLocationEnabled;
    private OnMapClickListener onMapClickListener;
    private LatLng target;
    private MyLocationData myLocationData;

    BaiduMap() {
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoomLevel = max;
        minZoomLevel = min;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    /**
     * Moves the map center to the update's target, if it has one.
     */
    public void setMapStatus(MapStatusUpdate update) {
        if (update != null && update.target != null) {
            // Only the center is applied; the zoom limits set earlier never clamp anything here,
            // unlike the Baidu SDK.
            target = update.target;
        }
    }

    /**
     * Same as setMapStatus; nothing is animated.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    /**
     * A tap on the map at latLng, handed to the click listener as the SDK does (for tests and the
     * start, since nothing is drawn to tap).
     */
    public void performMapClick(LatLng latLng) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(latLng);
        }
    }
}
