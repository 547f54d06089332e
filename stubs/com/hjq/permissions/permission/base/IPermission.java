// Stand-in for XXPermissions (com.hjq.permissions, not served by the registry): one runtime (or special) permission.
package com.hjq.permissions.permission.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.hjq.permissions.permission.PermissionPageType;

public interface IPermission {
    String getPermissionName();

    /** A name shared by permissions asked together (e.g. "location_group"), or null. */
    String getPermissionGroup(Context context);

    PermissionPageType getPermissionPageType(Context context);

    boolean isGrantedPermission(Context context);

    /** Denied and the system no longer shows its dialog for it. */
    boolean isDoNotAskAgainPermission(Activity activity);

    /** The page where the user can grant it by hand. */
    Intent getPermissionSettingIntent(Context context);
}
