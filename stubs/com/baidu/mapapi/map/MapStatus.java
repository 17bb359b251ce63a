// Stand-in for the Baidu map SDK class com.baidu.mapapi.map.MapStatus, written from the app's calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** The map's centre and zoom level. */
public class MapStatus {
    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static class Builder {
        private LatLng target;
        private float zoom = Float.NaN;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        /** Parts left unset (null target, no zoom) keep the map's current value when applied. */
        public MapStatus build() {
            return new MapStatus(target, zoom);
        }
    }
}
