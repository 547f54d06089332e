/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves.
 * The client reports the location that the setting "syravio.location" gives (a system property:
 * "lat,lng[,city[,district[,address]]]"), on the main thread, once per start() and then every
 * scanSpan ms while started. Without the setting it reports a failed fix (TypeServerError).
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private static boolean agreePrivacy;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            BDLocation location = currentLocation();
            // A one-off client stops before its listeners run, so one that starts it again gets a new report.
            boolean once = option.onceLocation || option.scanSpan < 1000;
            if (once) started = false;
            for (BDAbstractLocationListener listener : listeners) {
                listener.onReceiveLocation(location);
            }
            if (!once) handler.postDelayed(this, option.scanSpan);
        }
    };

    public LocationClient(Context context) throws Exception {
        if (!agreePrivacy) throw new IllegalStateException("privacy not agreed");
    }

    public static void setAgreePrivacy(boolean agree) { agreePrivacy = agree; }

    public static void setKey(String key) { }

    public void setLocOption(LocationClientOption option) { this.option = option; }

    public LocationClientOption getLocOption() { return option; }

    public void registerLocationListener(BDAbstractLocationListener listener) { listeners.add(listener); }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) { listeners.remove(listener); }

    public boolean isStarted() { return started; }

    public void start() {
        if (started) return;
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    /** The fix the setting gives. */
    static BDLocation currentLocation() {
        BDLocation location = new BDLocation();
        String value = System.getProperty("syravio.location");
        if (value == null || value.trim().isEmpty()) {
            location.setLocType(BDLocation.TypeServerError);
            return location;
        }
        String[] parts = value.split(",");
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        Address.Builder address = new Address.Builder();
        if (parts.length > 2) address.city(parts[2].trim());
        if (parts.length > 3) address.district(parts[3].trim());
        location.setAddr(address.build());
        location.setAddrStr(parts.length > 4 ? parts[4].trim() : null);
        location.setLocType(BDLocation.TypeNetWorkLocation);
        return location;
    }
}
