/*
 * Stand-in for the Baidu route planning service (com.baidu.mapapi.search), an outside server that can't be had here.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class WalkingRouteLine extends RouteLine {
    /** One step of the route: the straight line between its two points. */
    public static class WalkingStep {
        private final List<LatLng> wayPoints;

        WalkingStep(LatLng from, LatLng to) { wayPoints = Arrays.asList(from, to); }

        public List<LatLng> getWayPoints() { return wayPoints; }
    }

    private final List<WalkingStep> steps;

    WalkingRouteLine(LatLng from, LatLng to) {
        super(from, to, 1.2);
        steps = Collections.singletonList(new WalkingStep(from, to));
    }

    public List<WalkingStep> getAllStep() { return steps; }
}
