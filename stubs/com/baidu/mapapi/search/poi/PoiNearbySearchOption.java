// Stand-in for the Baidu search SDK class com.baidu.mapapi.search.poi.PoiNearbySearchOption, written from the app's calls.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

/** A nearby search: keyword, centre, radius in metres, page number (from 0) and sort order. */
public class PoiNearbySearchOption {
    String keyword;
    LatLng location;
    int radius;
    /**
     * There is no pageCapacity here: PoiSearch always pages by 10, which is also the real SDK's
     * default capacity.
     */
    int pageNum;
    PoiSortType sortType = PoiSortType.distance_from_near_to_far;

    public PoiNearbySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiNearbySearchOption sortType(PoiSortType sortType) {
        this.sortType = sortType;
        return this;
    }

    public PoiNearbySearchOption location(LatLng location) {
        this.location = location;
        return this;
    }

    public PoiNearbySearchOption radius(int radius) {
        this.radius = radius;
        return this;
    }

    public PoiNearbySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }
}
