/*
 * Stand-in for the Baidu route planning service (com.baidu.mapapi.search), an outside server that can't be had here.
 * The vehicle of a transit step.
 */
package com.baidu.mapapi.search.core;

public class TransitBaseInfo {
    private final String name;

    public TransitBaseInfo(String name) { this.name = name; }

    public String getName() { return name; }
}
