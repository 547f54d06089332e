/*
 * Stand-in for the Aliyun short-video upload SDK (com.alibaba.sdk.android.vod / com.aliyun.vod), which no registry serves.
 */
package com.aliyun.vod.common.utils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class Charsets {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
}
