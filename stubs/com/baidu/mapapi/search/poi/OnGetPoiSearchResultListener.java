// Stand-in for the Baidu search SDK interface com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener, written from the app's calls.
package com.baidu.mapapi.search.poi;

/** Receives the answers of a PoiSearch. */
public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);

    void onGetPoiIndoorResult(PoiIndoorResult result);
}
