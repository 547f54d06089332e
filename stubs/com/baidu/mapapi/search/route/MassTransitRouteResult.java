/*
 * Stand-in for the Baidu route planning service (com.baidu.mapapi.search), an outside server that can't be had here.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class MassTransitRouteResult extends SearchResult {
    private final List<MassTransitRouteLine> routeLines = new ArrayList<>();
    private TransitResultNode origin;
    private TransitResultNode destination;

    MassTransitRouteResult(MassTransitRoutePlanOption option) {
        if (option.from == null || option.to == null) {
            error = ERRORNO.RESULT_NOT_FOUND;
            return;
        }
        origin = new TransitResultNode(option.from.location);
        destination = new TransitResultNode(option.to.location);
        routeLines.add(new MassTransitRouteLine(option.from.location, option.to.location));
    }

    public List<MassTransitRouteLine> getRouteLines() { return routeLines; }
    public TransitResultNode getOrigin() { return origin; }
    public TransitResultNode getDestination() { return destination; }
}
