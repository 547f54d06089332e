/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves.
 * A point of interest near a location.
 */
package com.baidu.location;

public class Poi {
    private final String id;
    private final String name;
    private final String addr;
    private final String tags;

    public Poi(String id, String name, String addr, String tags) {
        this.id = id; this.name = name; this.addr = addr; this.tags = tags;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getAddr() { return addr; }
    public String getTags() { return tags; }
}
