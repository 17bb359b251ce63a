// Stand-in for the Baidu map SDK class com.baidu.mapapi.map.Projection, written from the app's calls.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Web Mercator projection of the map's current status: 256-pixel tiles, the world is 256 * 2^zoom
 * pixels wide, the status target sits in the centre of the MapView.
 */
public class Projection {
    private final MapStatus status;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng latLng) {
        double scale = worldSize();
        // Only the target and zoom of the status are read, whereas the real Projection also
        // follows the map's rotation and overlook.
        double x = (worldX(latLng.longitude) - worldX(status.target.longitude)) * scale + width / 2.0;
        double y = (worldY(latLng.latitude) - worldY(status.target.latitude)) * scale + height / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double scale = worldSize();
        double wx = worldX(status.target.longitude) + (point.x - width / 2.0) / scale;
        double wy = worldY(status.target.latitude) + (point.y - height / 2.0) / scale;
        double longitude = wx * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy))));
        return new LatLng(latitude, longitude);
    }

    private double worldSize() {
        return 256 * Math.pow(2, status.zoom);
    }

    /** Longitude as a fraction of the world's width, 0 at 180°W. */
    private static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Latitude as a fraction of the world's height, 0 at the top. */
    private static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
