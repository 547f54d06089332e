/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves.
 * A line through points, with its width and colour.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class PolylineOptions extends OverlayOptions {
    List<LatLng> points;
    int width = 5;
    int color = 0xFF000000;

    public PolylineOptions points(List<LatLng> points) { this.points = points; return this; }
    public PolylineOptions width(int width) { this.width = width; return this; }
    public PolylineOptions color(int color) { this.color = color; return this; }
    public List<LatLng> getPoints() { return points; }
}
