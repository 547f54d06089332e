/*
 * Controls what the user sees after an XXPermissions request ends. onRequestPermissionEnd first
 * reports the outcome to the caller's callback. For denied permissions it then shows a toast when
 * they can still be requested, or a dialog leading to system settings when they are denied for
 * good. Returning from settings runs handleDeniedPermissions, which re-checks the permissions and
 * either shows the dialog again or reports success, so the callback can receive a second onResult.
 * getPermissionMessage picks the text from the permission groups and the Android version.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.base.IPermission;
import com.syravio.R;
import com.syravio.widget.dialog.JYConfirmPopupView;

import com.lxj.xpopup.XPopup;

import app.util.ToastUtil;

import java.util.List;

public final class PermissionRationaleInterceptor implements OnPermissionInterceptor {

    /**
     * Counts how many permissions fall in the location group and how many in the sensors group.
     * Permissions with an empty group count toward neither, so a list containing one can only
     * reach the generic message.
     */
    public final String getPermissionMessage(Activity activity, List<IPermission> permissions, boolean deniedForever) {
        int groupCount = permissions.size();
        int locationPermissionCount = 0;
        int bodySensorsPermissionCount = 0;
        for (IPermission permission : permissions) {
            String permissionGroup = permission.getPermissionGroup(activity);
            if (TextUtils.isEmpty(permissionGroup)) {
                continue;
            }
            if ("location_group".equals(permissionGroup)) {
                locationPermissionCount++;
            } else if ("sensors_group".equals(permissionGroup)) {
                bodySensorsPermissionCount++;
            }
        }
        // A list made only of location permissions. A single background or single fine permission
        // gets its own wording. A permanently denied list that includes background location names
        // the background option label, and adds the precise wording when fine location is also
        // present on Android 12 and up.
        if (locationPermissionCount == groupCount) {
            if (locationPermissionCount == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && XXPermissions.equalsPermission(permissions.get(0), "android.permission.ACCESS_BACKGROUND_LOCATION")) { // single background location permission
                    return activity.getString(deniedForever ? R.string.permission_rationale_message_in_settings_multi : R.string.permission_rationale_message_default, getBackgroundPermissionLabel(activity));
                }
                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && XXPermissions.equalsPermission(permissions.get(0), "android.permission.ACCESS_FINE_LOCATION")) { // single accurate location permission
                    return activity.getString(deniedForever ? R.string.permission_rationale_message_in_settings_precise : R.string.permission_rationale_message_historical);
                }
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && deniedForever && XXPermissions.containsPermission(permissions, "android.permission.ACCESS_BACKGROUND_LOCATION")) { // contains background location
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && XXPermissions.containsPermission(permissions, "android.permission.ACCESS_FINE_LOCATION")) { // contains ordinary location
                    return activity.getString(R.string.permission_rationale_message_in_settings_multi_precise, getBackgroundPermissionLabel(activity));
                }
                return activity.getString(R.string.permission_rationale_message_in_settings_multi_location, getBackgroundPermissionLabel(activity));
            }
        }
        else if (bodySensorsPermissionCount == groupCount) {
            // Sensor-only lists: a single background sensors permission on Android 13 and up gets
            // its own text. Several sensor permissions get the background wording only when they
            // are denied for good.
            if (groupCount == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && XXPermissions.equalsPermission(permissions.get(0), "android.permission.BODY_SENSORS_BACKGROUND")) { // single background sensors permission
                    return activity.getString(deniedForever ? R.string.permission_rationale_message_in_settings_sensors : R.string.permission_rationale_message_sensors, getBackgroundPermissionLabel(activity));
                }
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (deniedForever) {
                    return activity.getString(R.string.permission_rationale_message_in_settings_sensors_multi, getBackgroundPermissionLabel(activity));
                }
            }
        }
        // Everything else uses the generic text with the joined permission names. For example, a
        // list of one camera and one location permission matches neither group count and ends
        // here.
        return activity.getString(deniedForever ? R.string.permission_rationale_message_in_settings_default : R.string.permission_rationale_message_default_cached, PermissionTexts.joinPermissionLabels(activity, permissions));
    }

    @NonNull
    public final String getBackgroundPermissionLabel(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            CharSequence backgroundPermissionOptionLabel = packageManager.getBackgroundPermissionOptionLabel();
            if (!TextUtils.isEmpty(backgroundPermissionOptionLabel)) {
                return backgroundPermissionOptionLabel.toString();
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return context.getString(R.string.permission_background_fallback_from_settings);
        }
        return context.getString(R.string.permission_background_fallback);
    }

    /**
     * Runs after the user returns from settings and queries which of the originally requested
     * permissions are still denied. If any remain, the settings dialog is shown again with the
     * permanent-denial text. Otherwise the callback receives the full list as granted and an empty
     * denied list.
     */
    public final void handleDeniedPermissions(Activity activity, List<IPermission> permissions, OnPermissionCallback callback, List<IPermission> succeedPermissions, List<IPermission> deniedPermissions) {
        List<IPermission> currentDeniedPermissions = XXPermissions.getDeniedPermissions(activity, permissions);
        if (!currentDeniedPermissions.isEmpty()) {
            showRationaleDialog(activity, permissions, currentDeniedPermissions, callback, getPermissionMessage(activity, currentDeniedPermissions, true));
            return;
        }
        if (callback == null) {
            return;
        }
        callback.onResult(permissions, currentDeniedPermissions);
    }

    public final void openPermissionSettings(Activity activity, List<IPermission> deniedPermissions, List<IPermission> permissions, OnPermissionCallback callback) {
        // The result lambda ignores what settings reports and re-checks through
        // handleDeniedPermissions, using the full original list.
        XXPermissions.startPermissionActivity(activity, deniedPermissions, (succeedPermissions, stillDenied) -> handleDeniedPermissions(activity, permissions, callback, succeedPermissions, stillDenied));
    }

    public final void showRationaleDialog(Activity activity, List<IPermission> permissions, List<IPermission> deniedPermissions, OnPermissionCallback callback, String message) {
        // A dialog cannot be shown on a finishing or destroyed activity, so the call is dropped
        // and the callback is told nothing further.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        String title = activity.getString(R.string.common_permission_alert);
        String positive = activity.getString(R.string.common_permission_goto_settings);
        // The positive action opens settings for the denied permissions.
        new XPopup.Builder(activity).isDestroyOnDismiss(true)
                .asCustom(new JYConfirmPopupView(activity, title, message, positive, () -> openPermissionSettings(activity, deniedPermissions, permissions, callback), null, null))
                .show();
    }

    @Override
    public void onRequestPermissionEnd(Activity activity, boolean skipRequest, List<IPermission> permissions, List<IPermission> succeedPermissions, List<IPermission> deniedPermissions, OnPermissionCallback callback) {
        // The callback hears the raw result before any toast or dialog, so it sees this request's
        // outcome even if the user later grants access in settings.
        if (callback != null) {
            callback.onResult(succeedPermissions, deniedPermissions);
        }
        if (deniedPermissions.isEmpty()) {
            return;
        }
        // isDoNotAskAgainPermissions chooses the path: permissions that can still be requested get
        // a short toast, while permanently denied ones need settings and so get the dialog.
        boolean deniedForever = XXPermissions.isDoNotAskAgainPermissions(activity, deniedPermissions);
        String message = getPermissionMessage(activity, deniedPermissions, deniedForever);
        if (!deniedForever) {
            ToastUtil.show(message);
            return;
        }
        showRationaleDialog(activity, permissions, deniedPermissions, callback, message);
    }
}
