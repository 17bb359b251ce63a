// Stand-in for the Baidu search SDK class com.baidu.mapapi.search.core.SearchResult, written from the app's calls.
package com.baidu.mapapi.search.core;

/** A search answer's outcome. */
public class SearchResult {
    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR,
        /**
         * The real ERRORNO has many more codes.
         */
        RESULT_NOT_FOUND
    }
}
