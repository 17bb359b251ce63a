package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stands in for Umeng's UMImage, written from the app's calls: a shared picture, given by its url
 * or as a bitmap.
 */
public class UMImage {

    private String url;
    private Bitmap bitmap;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The picture's url, or null when it was given as a bitmap. */
    public String toUrl() {
        return url;
    }

    /** The picture's bitmap, or null when it was given by url. */
    public Bitmap asBitmap() {
        return bitmap;
    }
}
