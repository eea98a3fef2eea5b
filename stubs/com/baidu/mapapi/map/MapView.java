package com.baidu.mapapi.map;

// Stand-in for the Baidu map SDK's map view: a plain view holding a BaiduMap, no map drawn.

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A placeholder view; its lifecycle calls do nothing.
 */
public class MapView extends View {

    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the map state of this view, the same object on every call.
     */
    public BaiduMap getMap() {
        return map;
    }

    /**
     * The argument is ignored; the Baidu SDK shows or hides its zoom buttons.
     */
    public void showZoomControls(boolean show) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
