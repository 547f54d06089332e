package app.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.hjq.permissions.XXPermissions;

/**
 * 权限相关的小工具：打开本应用的系统设置页，申请定位权限。
 */
public abstract class PermissionHelper {

    public static void openPermissionSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * 带说明弹窗申请定位权限；结果由调用方在回到页面时自行检查。
     */
    public static void requestLocationPermission(Activity activity) {
        XXPermissions.with(activity)
                .interceptor(new PermissionRationaleInterceptor())
                .description(new PermissionRationaleHelper())
                .permissions(LocationQueryUtil.locationPermissions)
                .request((grantedList, deniedList) -> {
                });
    }
}
