// Stand-in for the Baidu map SDK class com.baidu.mapapi.map.BitmapDescriptor, written from the app's calls.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/** A marker icon: holds its bitmap. */
public class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
