// Stand-in for the Baidu search SDK enum com.baidu.mapapi.search.poi.PoiSortType, written from the app's calls.
package com.baidu.mapapi.search.poi;

/** Order of nearby search results. */
public enum PoiSortType {
    distance_from_near_to_far
}
