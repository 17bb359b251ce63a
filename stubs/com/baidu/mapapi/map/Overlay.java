// Stand-in for the Baidu map SDK class com.baidu.mapapi.map.Overlay, written from the app's calls.
package com.baidu.mapapi.map;

import android.os.Bundle;

/** Something shown on a BaiduMap; carries an extra-info Bundle and can take itself off its map. */
public abstract class Overlay {
    BaiduMap map;
    private Bundle extraInfo;

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
        }
    }
}
