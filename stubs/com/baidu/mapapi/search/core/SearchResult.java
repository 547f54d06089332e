/*
 * Stand-in for the Baidu map search services (com.baidu.mapapi.search), outside servers that can't be had here.
 * Base of every search answer: its error code.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO { NO_ERROR, RESULT_NOT_FOUND, SEARCH_SERVER_INTERNAL_ERROR }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
