/*
 * Stand-in for the Baidu route planning service (com.baidu.mapapi.search), an outside server that can't be had here.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class WalkingRouteResult extends SearchResult {
    private final List<WalkingRouteLine> routeLines = new ArrayList<>();

    WalkingRouteResult(WalkingRoutePlanOption option) {
        if (option.from == null || option.to == null) error = ERRORNO.RESULT_NOT_FOUND;
        else routeLines.add(new WalkingRouteLine(option.from.location, option.to.location));
    }

    public List<WalkingRouteLine> getRouteLines() { return routeLines; }
}
