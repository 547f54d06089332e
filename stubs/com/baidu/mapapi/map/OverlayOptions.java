/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves.
 * What an overlay added to the map is made of.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
