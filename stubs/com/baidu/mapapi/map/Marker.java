// Stand-in for the Baidu map SDK class com.baidu.mapapi.map.Marker, written from the app's calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** A marker: an icon drawn with its bottom centre on a position. */
public class Marker extends Overlay {
    /**
     * These are fixed when the marker is made, whereas the real Marker also has setters such as
     * setPosition and setIcon.
     */
    private final LatLng position;
    private final BitmapDescriptor icon;
    private final float alpha;
    private final int zIndex;

    Marker(LatLng position, BitmapDescriptor icon, float alpha, int zIndex) {
        this.position = position;
        this.icon = icon;
        this.alpha = alpha;
        this.zIndex = zIndex;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getAlpha() {
        return alpha;
    }

    public int getZIndex() {
        return zIndex;
    }
}
