// Stand-in for the Baidu search SDK class com.baidu.mapapi.search.poi.PoiDetailResult, written from the app's calls.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

/** The answer of a detail search: the POI's name and location, or RESULT_NOT_FOUND. */
public class PoiDetailResult extends SearchResult {
    private final PoiInfo poi;

    PoiDetailResult(PoiInfo poi) {
        this.poi = poi;
        error = poi == null ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
    }

    public String getName() {
        return poi == null ? null : poi.name;
    }

    public LatLng getLocation() {
        return poi == null ? null : poi.location;
    }
}
