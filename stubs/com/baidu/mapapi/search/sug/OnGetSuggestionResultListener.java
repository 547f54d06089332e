/*
 * Stand-in for the Baidu map search services (com.baidu.mapapi.search), outside servers that can't be had here.
 */
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
