package com.syravio.utils;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * 网络状态变化监听的注册与查询（utilcode NetworkUtils 的监听管理）
 */
public final class NetworkChangedUtils {

    private NetworkChangedUtils() {
    }

    public static void registerNetworkStatusChangedListener(NetworkUtils.OnNetworkStatusChangedListener listener) {
        NetworkUtils.registerNetworkStatusChangedListener(listener);
    }

    public static void unregisterNetworkStatusChangedListener(NetworkUtils.OnNetworkStatusChangedListener listener) {
        NetworkUtils.unregisterNetworkStatusChangedListener(listener);
    }

    public static boolean isRegistered(NetworkUtils.OnNetworkStatusChangedListener listener) {
        return NetworkUtils.isRegisteredNetworkStatusChangedListener(listener);
    }

    public static boolean isListening(NetworkUtils.OnNetworkStatusChangedListener listener) {
        return isRegistered(listener);
    }
}
