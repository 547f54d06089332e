/*
 * Stand-in for the Baidu route planning service (com.baidu.mapapi.search), an outside server that can't be had here.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DrivingRouteLine extends RouteLine {
    /** One step of the route: the straight line between its two points. */
    public static class DrivingStep {
        private final List<LatLng> wayPoints;

        DrivingStep(LatLng from, LatLng to) { wayPoints = Arrays.asList(from, to); }

        public List<LatLng> getWayPoints() { return wayPoints; }
    }

    private final List<DrivingStep> steps;

    DrivingRouteLine(LatLng from, LatLng to) {
        super(from, to, 10);
        steps = Collections.singletonList(new DrivingStep(from, to));
    }

    public List<DrivingStep> getAllStep() { return steps; }
}
