/*
 * Stand-in for the Baidu map search services (com.baidu.mapapi.search), outside servers that can't be had here.
 */
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
