// Stand-in for the Baidu search SDK class com.baidu.mapapi.search.poi.PoiResult, written from the app's calls.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/** One page of a nearby search's POIs. */
public class PoiResult extends SearchResult {
    private final List<PoiInfo> pois = new ArrayList<>();

    PoiResult(List<PoiInfo> pois) {
        this.pois.addAll(pois);
        error = pois.isEmpty() ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
    }

    /**
     * The real PoiResult also reports the total and current page counts.
     */
    public List<PoiInfo> getAllPoi() {
        return pois;
    }
}
