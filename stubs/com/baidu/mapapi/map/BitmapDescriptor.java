/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves.
 * An icon drawn on the map, by resource id.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) { this.resourceId = resourceId; }

    public int getResourceId() { return resourceId; }
}
