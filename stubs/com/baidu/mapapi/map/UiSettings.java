// Stand-in for the Baidu map SDK class com.baidu.mapapi.map.UiSettings, written from the app's calls.
package com.baidu.mapapi.map;

/** The map's gesture switch (recorded; the stand-in map has no gestures beyond taps). */
public class UiSettings {
    private boolean allGesturesEnabled = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }
}
