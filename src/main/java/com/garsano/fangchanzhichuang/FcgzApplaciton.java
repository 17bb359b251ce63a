/*
 * Keeps the running Application in a static field so code without a Context can reach it;
 * getInstance() returns null until onCreate() runs.
 */
package com.garsano.fangchanzhichuang;

import android.app.Application;

/**
 * The app's Application; screens reach the application context through getInstance().
 */
public class FcgzApplaciton extends Application {
    private static FcgzApplaciton instance;

    public static FcgzApplaciton getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
