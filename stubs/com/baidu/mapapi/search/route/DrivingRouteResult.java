/*
 * Stand-in for the Baidu route planning service (com.baidu.mapapi.search), an outside server that can't be had here.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteResult extends SearchResult {
    private final List<DrivingRouteLine> routeLines = new ArrayList<>();

    DrivingRouteResult(DrivingRoutePlanOption option) {
        if (option.from == null || option.to == null) error = ERRORNO.RESULT_NOT_FOUND;
        else routeLines.add(new DrivingRouteLine(option.from.location, option.to.location));
    }

    public List<DrivingRouteLine> getRouteLines() { return routeLines; }
}
