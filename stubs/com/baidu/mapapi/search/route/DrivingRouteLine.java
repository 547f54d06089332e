/*
 * Stand-in for the Baidu route planning service (com.baidu.mapapi.search), an outside server that can't be had here.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;

public class DrivingRouteLine extends RouteLine {
    DrivingRouteLine(LatLng from, LatLng to) {
        super(from, to, 10);
    }
}
