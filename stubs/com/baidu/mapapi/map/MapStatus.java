package com.baidu.mapapi.map;

// Stand-in for the Baidu map SDK's map status (only the center target is kept).

import com.baidu.mapapi.model.LatLng;

/**
 * A map position.
 */
public class MapStatus {
    /**
     * Package-private here; the Baidu SDK makes target a public field.
     */
    final LatLng target;

    MapStatus(LatLng target) {
        this.target = target;
    }

    /**
     * Builds a MapStatus.
     */
    public static class Builder {
        private LatLng target;

        public Builder() {
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target);
        }
    }
}
