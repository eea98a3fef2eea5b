package com.selnolio.zanzan.ui.main;

import android.view.MotionEvent;

import com.huewu.pla.lib.g;

class MapTouchListener implements g {
    final NearbyFragment owner;

    MapTouchListener(NearbyFragment nearbyFragment) {
        this.owner = nearbyFragment;
    }

    // True unless the touch falls inside the map view's bounds.
    @Override
    public boolean a(MotionEvent ev) {
        // Points on the edges count as inside. A null event counts as outside. Bounds come from
        // the map's getX and getY, which are relative to its parent.
        return (ev == null
                || !(ev.getX() >= owner.mapView.getX())
                || !(ev.getX() <= owner.mapView.getX() + owner.mapView.getWidth())
                || !(ev.getY() >= owner.mapView.getY())
                || !(ev.getY() <= owner.mapView.getY() + owner.mapView.getHeight()));
    }
}
