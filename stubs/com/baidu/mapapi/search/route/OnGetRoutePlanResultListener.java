/*
 * Stand-in for the Baidu route planning service (com.baidu.mapapi.search), an outside server that can't be had here.
 */
package com.baidu.mapapi.search.route;

public interface OnGetRoutePlanResultListener {
    default void onGetWalkingRouteResult(WalkingRouteResult result) { }

    default void onGetTransitRouteResult(TransitRouteResult result) { }

    default void onGetMassTransitRouteResult(MassTransitRouteResult result) { }

    default void onGetDrivingRouteResult(DrivingRouteResult result) { }

    default void onGetIndoorRouteResult(IndoorRouteResult result) { }

    default void onGetBikingRouteResult(BikingRouteResult result) { }

    default void onGetIntegralRouteResult(IntegralRouteResult result) { }
}
