// Stand-in for XXPermissions (com.hjq.permissions, not served by the registry): how a permission is asked: a see-through system dialog or a settings page over the app.
package com.hjq.permissions.permission;

public enum PermissionPageType { TRANSPARENT_ACTIVITY, OPAQUE_ACTIVITY }
