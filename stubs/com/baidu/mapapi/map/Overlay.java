/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves.
 * An overlay on the map; remove() takes it off again.
 */
package com.baidu.mapapi.map;

public class Overlay {
    final OverlayOptions options;
    BaiduMap map;

    Overlay(BaiduMap map, OverlayOptions options) {
        this.map = map;
        this.options = options;
    }

    public OverlayOptions getOptions() { return options; }

    public void remove() {
        if (map != null) map.overlays.remove(this);
        map = null;
    }
}
