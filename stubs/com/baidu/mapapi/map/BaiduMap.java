/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves.
 * The map's state: its status (centre, zoom), the overlays added to it and the listeners. A status
 * change notifies the status listener as an API animation.
 */
package com.baidu.mapapi.map;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVICE_STATE = 3;

        default void onMapStatusChangeStart(MapStatus status) { }

        default void onMapStatusChangeStart(MapStatus status, int reason) { }

        default void onMapStatusChange(MapStatus status) { }

        default void onMapStatusChangeFinish(MapStatus status) { }
    }

    private final UiSettings uiSettings = new UiSettings();
    private final View view;
    private MapStatus status = new MapStatus.Builder().build();
    private OnMapStatusChangeListener statusListener;
    private boolean myLocationEnabled;
    final List<Overlay> overlays = new ArrayList<>();

    BaiduMap(View view) { this.view = view; }

    public UiSettings getUiSettings() { return uiSettings; }

    public MapStatus getMapStatus() { return status; }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.applyTo(status);
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(status);
            statusListener.onMapStatusChangeStart(status, OnMapStatusChangeListener.REASON_API_ANIMATION);
            statusListener.onMapStatusChange(status);
            statusListener.onMapStatusChangeFinish(status);
        }
        view.invalidate();
    }

    public void animateMapStatus(MapStatusUpdate update) { setMapStatus(update); }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) { statusListener = listener; }

    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = new Overlay(this, options);
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    public List<Overlay> getOverlays() { return new ArrayList<>(overlays); }

    public void clear() { overlays.clear(); }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }
}
