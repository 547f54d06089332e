// Stand-in for RongCloud IMKit's PermissionCheckUtil: runtime permission checks; the app may
// take over asking for them.
package io.rong.imkit.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class PermissionCheckUtil {
    public interface IPermissionEventCallback {
        void confirmed();

        void cancelled();
    }

    public interface IRequestPermissionListListener {
        void onRequestPermissionList(Context context, List<String> permissionNames, IPermissionEventCallback callback);
    }

    private static IRequestPermissionListListener requestListener;

    public static void setRequestPermissionListListener(IRequestPermissionListListener l) { requestListener = l; }

    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String p : permissions) if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) return false;
        return true;
    }

    /** True when all are granted already; else asks for the missing ones (through the app's listener if set). */
    public static boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        if (missing.isEmpty()) return true;
        if (requestListener != null) {
            requestListener.onRequestPermissionList(activity, missing, new IPermissionEventCallback() {
                @Override
                public void confirmed() {
                }

                @Override
                public void cancelled() {
                }
            });
        } else {
            activity.requestPermissions(missing.toArray(new String[0]), requestCode);
        }
        return false;
    }

    /** As above, asked through the fragment so its onRequestPermissionsResult gets the answer. */
    public static boolean requestPermissions(Fragment fragment, String[] permissions, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) if (fragment.requireContext().checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        if (missing.isEmpty()) return true;
        fragment.requestPermissions(missing.toArray(new String[0]), requestCode);
        return false;
    }

    public static boolean requestPermissions(Activity activity, String[] permissions) { return requestPermissions(activity, permissions, 0); }

    /** After a refusal: offers the app's settings page. */
    public static void showRequestPermissionFailedAlter(Context context, String[] permissions, int[] grantResults) {
        new AlertDialog.Builder(context).setMessage("需要权限才能继续，请在设置中开启")
                .setPositiveButton("去设置", (d, w) -> context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.getPackageName(), null))))
                .setNegativeButton("取消", null).show();
    }
}
