package com.selnolio.zanzan.ui.main;

import android.view.MotionEvent;
import android.view.View;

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
        // The event is in the list's coordinates, so the header's own place in the list is added.
        View header = (View) owner.mapView.getParent();
        float left = header.getX() + owner.mapView.getX();
        float top = header.getY() + owner.mapView.getY();
        return (ev == null
                || !(ev.getX() >= left)
                || !(ev.getX() <= left + owner.mapView.getWidth())
                || !(ev.getY() >= top)
                || !(ev.getY() <= top + owner.mapView.getHeight()));
    }
}
