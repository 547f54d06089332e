// Stand-in for XXPermissions (com.hjq.permissions, not served by the registry): list helpers.
package com.hjq.permissions.tools;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> asArrayList(T... array) {
        return new ArrayList<>(Arrays.asList(array));
    }

    public static String[] convertPermissionArray(List<IPermission> permissions) {
        String[] names = new String[permissions.size()];
        for (int i = 0; i < names.length; i++) names[i] = permissions.get(i).getPermissionName();
        return names;
    }
}
