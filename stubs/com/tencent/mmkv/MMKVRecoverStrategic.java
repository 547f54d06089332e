/*
 * Stand-in for MMKV (com.tencent.mmkv): the served package's native library has no build for this host.
 */
package com.tencent.mmkv;

public enum MMKVRecoverStrategic { OnErrorDiscard, OnErrorRecover }
