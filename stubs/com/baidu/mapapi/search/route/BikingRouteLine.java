/*
 * Stand-in for the Baidu route planning service (com.baidu.mapapi.search), an outside server that can't be had here.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BikingRouteLine extends RouteLine {
    /** One step of the route: the straight line between its two points. */
    public static class BikingStep {
        private final List<LatLng> wayPoints;

        BikingStep(LatLng from, LatLng to) { wayPoints = Arrays.asList(from, to); }

        public List<LatLng> getWayPoints() { return wayPoints; }
    }

    private final List<BikingStep> steps;

    BikingRouteLine(LatLng from, LatLng to) {
        super(from, to, 4);
        steps = Collections.singletonList(new BikingStep(from, to));
    }

    public List<BikingStep> getAllStep() { return steps; }
}
