// Stand-in for the Baidu map SDK class com.baidu.mapapi.map.OverlayOptions, written from the app's calls.
package com.baidu.mapapi.map;

/** Options from which BaiduMap.addOverlay builds an overlay. */
public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
