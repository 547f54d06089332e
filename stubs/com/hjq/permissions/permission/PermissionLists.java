// Stand-in for XXPermissions' com.hjq.permissions.permission.PermissionLists (not served by the registry): the
// permissions the app asks for. A permission newer than the device is checked as its older counterpart (or
// counts as granted when it has none); one the device no longer grants to apps counts as granted.
package com.hjq.permissions.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.hjq.permissions.permission.base.IPermission;

public final class PermissionLists {
    private static final String LOCATION = "location_group";

    private PermissionLists() {
    }

    public static IPermission getAccessCoarseLocationPermission() {
        return new StandardPermission(Manifest.permission.ACCESS_COARSE_LOCATION, LOCATION, 0, null, 0);
    }

    public static IPermission getAccessFineLocationPermission() {
        return new StandardPermission(Manifest.permission.ACCESS_FINE_LOCATION, LOCATION, 0, null, 0);
    }

    public static IPermission getAccessBackgroundLocationPermission() {
        return new StandardPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION, LOCATION, Build.VERSION_CODES.Q, Manifest.permission.ACCESS_FINE_LOCATION, 0);
    }

    public static IPermission getCameraPermission() {
        return new StandardPermission(Manifest.permission.CAMERA, null, 0, null, 0);
    }

    public static IPermission getRecordAudioPermission() {
        return new StandardPermission(Manifest.permission.RECORD_AUDIO, null, 0, null, 0);
    }

    public static IPermission getReadExternalStoragePermission() {
        return new StandardPermission(Manifest.permission.READ_EXTERNAL_STORAGE, "storage_group", 0, null, Build.VERSION_CODES.S_V2);
    }

    public static IPermission getWriteExternalStoragePermission() {
        return new StandardPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, "storage_group", 0, null, Build.VERSION_CODES.Q);
    }

    public static IPermission getReadMediaImagesPermission() {
        return new StandardPermission(Manifest.permission.READ_MEDIA_IMAGES, "media_group", Build.VERSION_CODES.TIRAMISU, Manifest.permission.READ_EXTERNAL_STORAGE, 0);
    }

    public static IPermission getReadMediaVideoPermission() {
        return new StandardPermission(Manifest.permission.READ_MEDIA_VIDEO, "media_group", Build.VERSION_CODES.TIRAMISU, Manifest.permission.READ_EXTERNAL_STORAGE, 0);
    }

    public static IPermission getReadMediaVisualUserSelectedPermission() {
        return new StandardPermission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, "media_group", Build.VERSION_CODES.UPSIDE_DOWN_CAKE, null, 0);
    }

    /** A special permission: granted on the "install unknown apps" settings page, not by a dialog. */
    public static IPermission getRequestInstallPackagesPermission() {
        return new StandardPermission(Manifest.permission.REQUEST_INSTALL_PACKAGES, null, Build.VERSION_CODES.O, null, 0) {
            @Override
            public PermissionPageType getPermissionPageType(Context context) {
                return PermissionPageType.OPAQUE_ACTIVITY;
            }

            @Override
            public boolean isGrantedPermission(Context context) {
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.getPackageManager().canRequestPackageInstalls();
            }

            @Override
            public boolean isDoNotAskAgainPermission(Activity activity) {
                return false;
            }

            @Override
            public Intent getPermissionSettingIntent(Context context) {
                return new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.getPackageName()));
            }
        };
    }

    /** A dangerous permission asked by the system dialog. */
    private static class StandardPermission implements IPermission {
        private final String name, group, fallback;
        private final int fromSdk, maxSdk;

        StandardPermission(String name, String group, int fromSdk, String fallback, int maxSdk) {
            this.name = name;
            this.group = group;
            this.fromSdk = fromSdk;
            this.fallback = fallback;
            this.maxSdk = maxSdk;
        }

        /** The name to check and ask on this device, or null when there is nothing to ask. */
        private String deviceName() {
            if (maxSdk > 0 && Build.VERSION.SDK_INT > maxSdk) return null;
            return Build.VERSION.SDK_INT >= fromSdk ? name : fallback;
        }

        @Override
        public String getPermissionName() {
            return name;
        }

        @Override
        public String getPermissionGroup(Context context) {
            return group;
        }

        @Override
        public PermissionPageType getPermissionPageType(Context context) {
            return PermissionPageType.TRANSPARENT_ACTIVITY;
        }

        @Override
        public boolean isGrantedPermission(Context context) {
            String deviceName = deviceName();
            return deviceName == null || context.checkSelfPermission(deviceName) == PackageManager.PERMISSION_GRANTED;
        }

        @Override
        public boolean isDoNotAskAgainPermission(Activity activity) {
            String deviceName = deviceName();
            return !isGrantedPermission(activity) && !activity.shouldShowRequestPermissionRationale(deviceName);
        }

        @Override
        public Intent getPermissionSettingIntent(Context context) {
            return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof IPermission && name.equals(((IPermission) o).getPermissionName());
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
