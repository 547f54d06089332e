/*
 * Stand-in for the Baidu route planning service (com.baidu.mapapi.search), an outside server that can't be had here.
 * Answers each plan with the straight line between its two points, on the main thread.
 */
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

public class RoutePlanSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() { return new RoutePlanSearch(); }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) { this.listener = listener; }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        WalkingRouteResult result = new WalkingRouteResult(option);
        return deliver(() -> listener.onGetWalkingRouteResult(result));
    }

    public boolean bikingSearch(BikingRoutePlanOption option) {
        BikingRouteResult result = new BikingRouteResult(option);
        return deliver(() -> listener.onGetBikingRouteResult(result));
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        DrivingRouteResult result = new DrivingRouteResult(option);
        return deliver(() -> listener.onGetDrivingRouteResult(result));
    }

    public boolean masstransitSearch(MassTransitRoutePlanOption option) {
        MassTransitRouteResult result = new MassTransitRouteResult(option);
        return deliver(() -> listener.onGetMassTransitRouteResult(result));
    }

    private boolean deliver(Runnable call) {
        handler.post(() -> {
            if (listener != null) call.run();
        });
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
