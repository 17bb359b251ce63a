// Stand-in for the Baidu search SDK class com.baidu.mapapi.search.poi.PoiDetailSearchOption, written from the app's calls.
package com.baidu.mapapi.search.poi;

/** A detail search for one POI by its uid. */
public class PoiDetailSearchOption {
    String uid;

    public PoiDetailSearchOption poiUid(String uid) {
        this.uid = uid;
        return this;
    }
}
