/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves.
 * Gesture switches of a map.
 */
package com.baidu.mapapi.map;

public class UiSettings {
    boolean gesturesEnabled = true;

    public void setAllGesturesEnabled(boolean enabled) { gesturesEnabled = enabled; }

    public boolean isAllGesturesEnabled() { return gesturesEnabled; }
}
