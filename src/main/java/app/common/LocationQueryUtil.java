/*
 * Finds the device location for an activity or fragment and passes it to a LocationCallback,
 * tagged with where it came from. queryLocation is the entry point: it checks that the screen is
 * still alive, that location permissions are granted and that GPS is on. It then either asks
 * LocationManager2 for a one-shot fix through requestLocation or falls back to
 * deliverCachedLocation, which rebuilds a BDLocation from the IP lookup JSON saved in KvStore. The
 * static gpsPromptShown flag keeps the enable-GPS dialog from showing again while the flag is set,
 * and later calls with GPS off go straight to the cached location.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.config.PrefKeys;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.syravio.module.user.IpSiteTo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.lxj.xpopup.XPopup;

import timber.log.Timber;

public abstract class LocationQueryUtil {

    /**
     * Set just before the GPS dialog is shown. While it is true, queryLocation skips the dialog
     * and delivers the cached location instead.
     */
    public static boolean gpsPromptShown;
    /**
     * Request code passed to startActivityForResult when opening location settings, so the host
     * screen can recognise the returning result.
     */
    public static int gpsRequestCode = 153;
    public static IPermission[] locationPermissions = new IPermission[]{
            PermissionLists.getAccessCoarseLocationPermission(),
            PermissionLists.getAccessFineLocationPermission()
    };

    /**
     * Tags a delivered location with its origin: BAIDU marks a live SDK fix and IP marks the
     * cached lookup. NONE and IP share code 0.
     */
    public enum LocationSource {
        NONE(0, "none"),
        IP(0, "ip"),
        BAIDU(1, "private");
        public int code;
        public String label;

        LocationSource(int code, String label) {
            this.code = code;
            this.label = label;
        }
    }

    public interface LocationCallback {
        void onLocation(LocationSource source, BDLocation location);
    }

    /**
     * Callbacks that implement this also hear about the case where no cached location exists.
     * Plain LocationCallbacks get no call at all in that case.
     */
    public interface LocationFailCallback extends LocationCallback {
        void onFail();
    }

    /**
     * Needs a non-null fragment when activity is null, because the context is then taken from the
     * fragment.
     */
    public static void requestLocation(Activity activity, Fragment fragment, LocationCallback callback) {
        Context context = null;
        if (activity == null) {
            context = fragment.getContext();
        } else {
            context = activity;
        }
        LocationManager2.getInstance().requestLocationOnce(context, location -> {
            // The fix arrives asynchronously, so the screen is checked again here. The result is
            // dropped only when both the activity and the fragment checks report gone.
            if (SessionHelper.isActivityGone(activity) && SessionHelper.isFragmentGone(fragment)) {
                return;
            }
            if (callback != null) {
                // A null fix from the SDK falls back to the cached IP location rather than
                // reporting nothing.
                if (location == null) {
                    deliverCachedLocation(callback);
                } else {
                    callback.onLocation(LocationSource.BAIDU, location);
                }
            }
        });
    }

    public static void deliverCachedLocation(LocationCallback callback) {
        BDLocation location = getCachedIpLocation();
        if (location == null) {
            if (callback instanceof LocationFailCallback) {
                ((LocationFailCallback) callback).onFail();
            }
        } else if (callback != null) {
            callback.onLocation(LocationSource.IP, location);
        }
    }

    /**
     * Copies the dark map style asset into the app's files directory, replacing any existing copy,
     * and returns its absolute path. An IOException during the copy is logged and the path is
     * still returned; null comes back only when closing a stream throws.
     */
    public static String copyMapStyleConfig(Context context) {
        String styleCustomConfig = "custom_map_config_DARK.sty";
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        String filePath = null;
        try {
            inputStream = context.getAssets().open("mapCustomConfig/" + styleCustomConfig);
            byte[] styleData = new byte[inputStream.available()];
            inputStream.read(styleData);
            filePath = context.getFilesDir().getAbsolutePath();
            File destIcon = new File(filePath + "/" + styleCustomConfig);
            if (destIcon.exists()) {
                destIcon.delete();
            }
            destIcon.createNewFile();

            outputStream = new FileOutputStream(destIcon);
            outputStream.write(styleData);
        } catch (IOException e) {
            Timber.e(e);
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                Timber.e(e);
                return null;
            }
        }
        return filePath + "/" + styleCustomConfig;
    }

    /**
     * Rebuilds a BDLocation from the JSON stored under remoteServiceLocation. Returns null when
     * nothing is stored or the JSON does not parse to an IpSiteTo.
     */
    public static BDLocation getCachedIpLocation() {
        String cache = KvStore.getStringOr(PrefKeys.remoteServiceLocation, "");
        if (!TextUtils.isEmpty(cache)) {
            IpSiteTo ipSite = JsonUtils.parseObject(cache, IpSiteTo.class);
            if (ipSite != null) {
                BDLocation location = new BDLocation();
                double lat = 0, lng = 0;
                // An empty lat or lng becomes 0, so a cache without coordinates yields a location
                // at 0,0. A non-numeric value makes parseDouble throw NumberFormatException, which
                // is not caught here.
                lng = !TextUtils.isEmpty(ipSite.getLng()) ? Double.parseDouble(ipSite.getLng()) : 0;
                lat = !TextUtils.isEmpty(ipSite.getLat()) ? Double.parseDouble(ipSite.getLat()) : 0;
                Address.Builder addressBuilder = new Address.Builder();
                addressBuilder.city(ipSite.getCity());
                addressBuilder.cityCode(ipSite.getCity_code());
                addressBuilder.streetNumber(ipSite.getStreet_number());
                addressBuilder.street(ipSite.getStreet());
                addressBuilder.district(ipSite.getDistrict());
                addressBuilder.province(ipSite.getProvince());
                location.setAddrStr(ipSite.getAddress());

                location.setLatitude(lat);
                location.setLongitude(lng);
                location.setAddr(addressBuilder.build());
                return location;
            }
        }
        return null;
    }

    @NonNull
    public static BDLocation getLastKnownLocation() {
        BDLocation location = LocationManager2.getInstance().getLastLocation();
        if (location == null) {
            location = getCachedIpLocation();
            if (location == null) {
                location = new BDLocation();
            }
        }
        return location;
    }

    /**
     * True for a null location or for any city other than the fixed one compared here.
     * TextUtils.equals treats a null city as unequal.
     */
    public static boolean isCityMismatch(BDLocation location) {
        return location == null
                || !TextUtils.equals("赣州市", location.getCity());
    }

    public static void queryLocation(Activity activity, Fragment fragment, LocationCallback callback) {
        Context context = null;
        if (activity == null) {
            context = fragment.getContext();
        } else {
            context = activity;
        }
        // With no live screen there is nothing to anchor a dialog or a location request on, so the
        // cached location is delivered at once.
        if (SessionHelper.isActivityGone(activity) && SessionHelper.isFragmentGone(fragment)) {
            Timber.e("QueryLocationUtil start: context is invalid");
            deliverCachedLocation(callback);
            return;
        }
        // Unless the permissions in locationPermissions are granted, no request or prompt is made
        // and the cached location is used.
        if (XXPermissions.isGrantedPermissions(context, locationPermissions)) {
            if (SessionHelper.isGpsEnabled(context)) {
                requestLocation(activity, fragment, callback);
                return;
            }
            // The prompt has already been shown, so the user is not asked again.
            if (gpsPromptShown) {
                deliverCachedLocation(callback);
                return;
            }
            if (SessionHelper.isActivityGone(activity) && SessionHelper.isFragmentGone(fragment)) {
                return;
            }
            // Set before show, so a second queryLocation made while the dialog is open goes to the
            // cached location instead of stacking another dialog.
            gpsPromptShown = true;
            // Outside taps and back presses are disabled, so the dialog ends only through one of
            // its two buttons.
            new XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .isDestroyOnDismiss(true)
                    .isDarkTheme(SessionHelper.isDarkMode())
                    .asConfirm("请打开GPS定位", null, "取消", "去设置"
                            , () -> {
                                // Confirm button: opens the system location settings. The callback
                                // is not called on this path, so any follow-up depends on the host
                                // handling the result under gpsRequestCode.
                                if (SessionHelper.isActivityGone(activity) && SessionHelper.isFragmentGone(fragment)) {
                                    return;
                                }
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                // When there is no activity, starting from the fragment routes the
                                // result to the fragment's onActivityResult.
                                if (activity == null) {
                                    fragment.startActivityForResult(intent, gpsRequestCode);
                                } else {
                                    activity.startActivityForResult(intent, gpsRequestCode);
                                }
                            }
                            , () -> {
                                // Cancel button: falls back to the cached location if the screen
                                // is still there.
                                if (SessionHelper.isActivityGone(activity) && SessionHelper.isFragmentGone(fragment)) {
                                    return;
                                }
                                deliverCachedLocation(callback);
                            }, false)
                    .show();
        } else {
            deliverCachedLocation(callback);
        }
    }

    public static void queryLocation(Activity activity, LocationCallback callback) {
        queryLocation(activity, null, callback);
    }

    public static void queryLocation(Fragment fragment, LocationCallback callback) {
        queryLocation(null, fragment, callback);
    }

    /**
     * Same array as locationPermissions, under the name some screens use.
     */
    public static final IPermission[] LOCATION_PERMISSIONS = locationPermissions;
}
