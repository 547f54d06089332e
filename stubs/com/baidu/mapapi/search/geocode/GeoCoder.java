/*
 * Stand-in for the Baidu map search services (com.baidu.mapapi.search), outside servers that can't be had here.
 * They answer from the request alone, on the main thread, and never make up places.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() { return new GeoCoder(); }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) { this.listener = listener; }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        ReverseGeoCodeResult result = new ReverseGeoCodeResult(option.location);
        handler.post(() -> {
            if (listener != null) listener.onGetReverseGeoCodeResult(result);
        });
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
