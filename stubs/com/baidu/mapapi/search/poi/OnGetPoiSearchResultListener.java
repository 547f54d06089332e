/*
 * Stand-in for the Baidu map search services (com.baidu.mapapi.search), outside servers that can't be had here.
 */
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);

    default void onGetPoiDetailResult(PoiDetailResult result) { }

    default void onGetPoiDetailResult(PoiDetailSearchResult result) { }

    default void onGetPoiIndoorResult(PoiIndoorResult result) { }
}
