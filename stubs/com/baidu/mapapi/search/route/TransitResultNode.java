/*
 * Stand-in for the Baidu route planning service (com.baidu.mapapi.search), an outside server that can't be had here.
 * The start or end of a transit answer; the stand-in knows no city ids, so both are 0.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

public class TransitResultNode {
    private final LatLng location;

    TransitResultNode(LatLng location) { this.location = location; }

    public LatLng getLocation() { return location; }
    public int getCityId() { return 0; }
}
