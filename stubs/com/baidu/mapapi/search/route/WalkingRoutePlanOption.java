/*
 * Stand-in for the Baidu route planning service (com.baidu.mapapi.search), an outside server that can't be had here.
 */
package com.baidu.mapapi.search.route;

public class WalkingRoutePlanOption {
    PlanNode from;
    PlanNode to;

    public WalkingRoutePlanOption from(PlanNode from) { this.from = from; return this; }
    public WalkingRoutePlanOption to(PlanNode to) { this.to = to; return this; }
}
