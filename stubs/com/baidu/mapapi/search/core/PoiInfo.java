// Stand-in for the Baidu search SDK class com.baidu.mapapi.search.core.PoiInfo, written from the app's calls.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/** One point of interest found by a search. */
public class PoiInfo {
    public String uid;
    public String name;
    /**
     * The real PoiInfo also carries address, city, phone and more.
     */
    public LatLng location;
}
