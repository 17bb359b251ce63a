// Stand-in for the Baidu map SDK class com.baidu.mapapi.model.LatLng, written from the app's calls.
package com.baidu.mapapi.model;

/** A geographic point in degrees. */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "LatLng(" + latitude + "," + longitude + ")";
    }
}
