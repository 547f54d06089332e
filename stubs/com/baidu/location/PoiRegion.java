/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves.
 * The named region a location lies in.
 */
package com.baidu.location;

public class PoiRegion {
    private final String name;

    public PoiRegion(String name) { this.name = name; }

    public String getName() { return name; }
}
