/*
 * Wraps the Baidu LocationClient for one-shot location requests. startLocating queues a callback
 * and calls startClient, which checks permission, creates the client once and starts it.
 * LocationReceiver gets each result, stops the client, and either hands the result to every queued
 * callback through notifyListeners or restarts up to retry times. The last valid result is cached
 * and reused for non-real requests made within 2 s. The retry field is shared, so each new request
 * resets the count for a run already in progress.
 */
package app.common;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class LocationManager2 {

    public interface LocationCallback {
        void onLocation(BDLocation location);
    }

    public static volatile LocationManager2 instance;

    public static LocationManager2 getInstance() {
        if (instance == null) {
            synchronized (LocationManager2.class) {
                if (instance == null) {
                    instance = new LocationManager2();
                }
            }
        }
        return instance;
    }

    public LocationClient locationClient;
    public List<LocationCallback> callbackList = new ArrayList<>();
    public BDLocation last;
    public long lastFetchTime;
    public int retry;

    /**
     * 计算两点之间的距离
     */
    public double distance(LatLng p1, LatLng p2) {
        double lon1 = p1.longitude;
        double lon2 = p2.longitude;
        double lat1 = p1.latitude;
        double lat2 = p2.latitude;
        // Flat-earth approximation: the longitude gap is scaled by the cosine of the mean
        // latitude, and degrees are turned into metres with a radius of 6370996.81 m. One degree
        // of latitude gives about 111195 m, so 0.01° gives about 1112 m.
        double lng = (lon2 - lon1) * Math.PI * 6370996.81D * Math.cos((lat1 + lat2) / 2.0D * Math.PI / 180.0D) / 180.0D;
        double lat = (lat2 - lat1) * Math.PI * 6370996.81D / 180.0D;
        return Math.hypot(lng, lat);
    }

    /**
     * 计算两点之间的距离
     */
    public double safeDistance(LatLng from, LatLng to) {
        // A null point or (0,0) is treated as unset and answered with -1 instead of a distance.
        if (from == null || to == null || (from.latitude == 0 && from.longitude == 0) || (to.latitude == 0 && to.longitude == 0))
            return -1;
        return distance(from, to);
    }

    /**
     * 获取最后一次定位结果
     */
    public BDLocation getLastLocation() {
        return last;
    }

    /**
     * 判断位置有效
     */
    public boolean isValidLocation(BDLocation retLocation) {
        // Only these three location types count as valid; any other result goes down the retry
        // path.
        return (retLocation != null && (retLocation.getLocType() == 61 || retLocation.getLocType() == 66 || retLocation.getLocType() == 161));
    }

    /**
     * 获取定位
     */
    public void requestLocation(Context context, int retry, LocationCallback callback) {
        startLocating(context, retry, false, callback);
    }

    /**
     * 启动定位
     */
    public void startLocating(Context context, int r, boolean isReal, LocationCallback callback) {
        retry = r;
        // A non-real request within 2000 ms of the last fix gets the cached fix at once and is not
        // queued; isReal always bypasses the cache.
        if (!isReal && last != null && System.currentTimeMillis() - lastFetchTime < 2000L) {
            if (callback != null) callback.onLocation(last);
            return;
        }
        // Real requests favour accuracy for the first fix, others favour speed.
        LocationClientOption.FirstLocType firstLocType = isReal ? LocationClientOption.FirstLocType.ACCURACY_IN_FIRST_LOC : LocationClientOption.FirstLocType.SPEED_IN_FIRST_LOC;
        // A null callback is still queued; notifyListeners skips it.
        callbackList.add(callback);
        instance.startClient(context, firstLocType);
    }

    public final LocationClientOption buildOption(LocationClientOption.FirstLocType firstLocType) {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setFirstLocType(firstLocType);
        option.setNeedNewVersionRgc(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
        option.setOnceLocation(true);
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(false);
        option.setLocationNotify(false);
        option.setIgnoreKillProcess(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.SetIgnoreCacheException(false);
        option.setOpenGnss(true);
        option.setIsNeedAltitude(false);
        return option;
    }

    public final void startClient(Context context, LocationClientOption.FirstLocType firstLocType) {
        // With no context, without permission, or when a prompt is needed, every queued callback
        // gets null at once.
        if (context == null || !XXPermissions.isGrantedPermissions(context, LocationQueryUtil.locationPermissions) || PermissionHelper2.needsPermissionPrompt()) {
            notifyListeners(null);
            return;
        }
        // The client is built once with the first caller's option; later calls only set the
        // first-fix type on the option the client returns.
        if (locationClient == null) {
            try {
                locationClient = new LocationClient(context.getApplicationContext());
                locationClient.registerLocationListener(new LocationReceiver());
                locationClient.setLocOption(buildOption(firstLocType));
            } catch (Exception e) {
                Timber.e(e);
                // Reset so the next request tries to build the client again.
                locationClient = null;
                notifyListeners(null);
            }
        } else if (locationClient.getLocOption() != null) {
            locationClient.getLocOption().setFirstLocType(firstLocType);
        }
        // A client already running is not restarted, so the new callback waits for the result of
        // the current run.
        if (locationClient != null && !locationClient.isStarted()) {
            try {
                locationClient.start();
            } catch (Exception e) {
                Timber.e(e);
                notifyListeners(null);
            }
        }
    }

    public final synchronized void notifyListeners(BDLocation location) {
        // Copying and clearing before the calls means a callback that queues a new request is not
        // answered with this result, and the list is not changed during iteration.
        List<LocationCallback> tmp = new ArrayList<>();
        tmp.addAll(callbackList);
        callbackList.clear();
        for (LocationCallback callback : tmp) {
            if (callback != null) callback.onLocation(location);
        }
    }

    public void requestLocationOnce(Context context, LocationCallback callback) {
        // Allows one restart after an invalid result.
        requestLocation(context, 1, callback);
    }

    public class LocationReceiver extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation retLocation) {
            Timber.d("定位结果：" + retLocation.getAddrStr() + retLocation.toString());
            // Stopped on every result, because the option asks for a single fix.
            locationClient.stop();
            if (isValidLocation(retLocation)) {
                notifyListeners(retLocation);
                LocationRefresher.getInstance().refreshLocation(retLocation);
                // The first fix, or a fix in a different district, marks the district-change flag.
                if (last == null ||
                        !TextUtils.equals(last.getDistrict(), retLocation.getDistrict())) {
                    TimedFlagStore.getInstance().markReady("district_change_key");
                }
                last = retLocation;
                lastFetchTime = System.currentTimeMillis();
            } else {
                // Post-decrement: with retry 1, the first failure restarts and leaves 0; a second
                // failure falls back to the last fix, or null if there is none.
                if (retry-- > 0) {
                    locationClient.start();
                } else if (last != null) {
                    notifyListeners(last);
                } else {
                    notifyListeners(null);
                }
            }
        }
    }
}
