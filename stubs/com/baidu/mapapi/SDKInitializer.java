// Stand-in for the Baidu map SDK class com.baidu.mapapi.SDKInitializer, written from the app's calls.
package com.baidu.mapapi;

import android.content.Context;

/** Records the application context the map stand-ins load their resources from. */
public class SDKInitializer {
    private static Context context;

    public static void initialize(Context ctx) {
        // Unlike the real SDK, this loads no native library and checks no API key; it only keeps
        // the application context.
        context = ctx.getApplicationContext();
    }

    /** The context given to initialize (used by BitmapDescriptorFactory.fromResource). */
    public static Context getContext() {
        return context;
    }
}
