/*
 * Stand-in for the Baidu route planning service (com.baidu.mapapi.search), an outside server that can't be had here.
 * A route line. The stand-in's route is the straight line between its two points: its distance is
 * the great-circle distance and its duration that distance at the mode's usual speed.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class RouteLine {
    private RouteNode starting;
    private RouteNode terminal;
    private int distance;
    private int duration;

    protected RouteLine() { }

    protected RouteLine(LatLng from, LatLng to, double metresPerSecond) {
        starting = new RouteNode(from);
        terminal = new RouteNode(to);
        distance = (int) Math.round(from.distanceTo(to));
        duration = (int) Math.round(distance / metresPerSecond);
    }

    public RouteNode getStarting() { return starting; }
    public RouteNode getTerminal() { return terminal; }
    public int getDistance() { return distance; }
    public int getDuration() { return duration; }
}
