/*
 * Stand-in for the Aliyun player SDK (com.aliyun.player), which no registry serves.
 * What the player knows of its media; the stand-in decodes none, so the duration is 0.
 */
package com.aliyun.player.nativeclass;

public class MediaInfo {
    public int getDuration() { return 0; }
}
