// Stand-in for the Baidu search SDK class com.baidu.mapapi.search.poi.PoiIndoorResult, written from the app's calls.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/** An indoor search answer; the stand-in never makes indoor searches. */
public class PoiIndoorResult extends SearchResult {
}
