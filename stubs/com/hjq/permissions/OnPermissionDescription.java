// Stand-in for XXPermissions (com.hjq.permissions, not served by the registry): explains a permission request to the user around the system dialog.
package com.hjq.permissions;

import android.app.Activity;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public interface OnPermissionDescription {
    /** Runs continueRequest to go on asking, or breakRequest to give up. */
    void askWhetherRequestPermission(Activity activity, List<IPermission> requestList, Runnable continueRequest, Runnable breakRequest);

    void onRequestPermissionStart(Activity activity, List<IPermission> requestList);

    void onRequestPermissionEnd(Activity activity, List<IPermission> requestList);
}
