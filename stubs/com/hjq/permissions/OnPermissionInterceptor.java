// Stand-in for XXPermissions (com.hjq.permissions, not served by the registry): hooks around a permission request; by default it hands the outcome to the callback.
package com.hjq.permissions;

import android.app.Activity;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public interface OnPermissionInterceptor {
    /** skipRequest: nothing was asked (all were granted, or the request was turned down before asking). */
    default void onRequestPermissionEnd(Activity activity, boolean skipRequest, List<IPermission> requestList,
                                        List<IPermission> grantedList, List<IPermission> deniedList, OnPermissionCallback callback) {
        if (callback != null) callback.onResult(grantedList, deniedList);
    }
}
