// Stand-in for XXPermissions' com.hjq.permissions.XXPermissions (not served by the registry): checks runtime
// permissions and asks for them through Android's own Activity.requestPermissions, from a headless fragment
// that also opens the settings pages; results go to the interceptor and the callback.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.hjq.permissions.permission.PermissionPageType;
import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private static Class<? extends OnPermissionInterceptor> interceptorClass;
    private static Class<? extends OnPermissionDescription> descriptionClass;
    private static boolean checkMode;

    private final Context context;
    private final List<IPermission> permissions = new ArrayList<>();
    private OnPermissionInterceptor interceptor;
    private OnPermissionDescription description;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(androidx.fragment.app.Fragment fragment) {
        return new XXPermissions(fragment.getActivity());
    }

    /** Interceptor used by requests that set none. */
    public static void setPermissionInterceptor(Class<? extends OnPermissionInterceptor> cls) {
        interceptorClass = cls;
    }

    /** Description used by requests that set none. */
    public static void setPermissionDescription(Class<? extends OnPermissionDescription> cls) {
        descriptionClass = cls;
    }

    /** XXPermissions checks the manifest in this mode; the stand-in only keeps the flag. */
    public static void setCheckMode(boolean mode) {
        checkMode = mode;
    }

    public XXPermissions permission(IPermission permission) {
        if (!permissions.contains(permission)) permissions.add(permission);
        return this;
    }

    public XXPermissions permissions(List<IPermission> permissions) {
        for (IPermission permission : permissions) permission(permission);
        return this;
    }

    public XXPermissions permissions(IPermission[] permissions) {
        return permissions(Arrays.asList(permissions));
    }

    public XXPermissions interceptor(OnPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public XXPermissions description(OnPermissionDescription description) {
        this.description = description;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        Activity activity = findActivity(context);
        OnPermissionInterceptor interceptor = this.interceptor != null ? this.interceptor : newInstance(interceptorClass);
        OnPermissionDescription description = this.description != null ? this.description : newInstance(descriptionClass);
        OnPermissionInterceptor end = interceptor != null ? interceptor : new OnPermissionInterceptor() {
        };
        List<IPermission> requestList = new ArrayList<>(permissions);
        List<IPermission> denied = getDeniedPermissions(context, requestList);
        if (activity == null || denied.isEmpty()) {
            end.onRequestPermissionEnd(activity, true, requestList, grantedOf(context, requestList), denied, callback);
            return;
        }
        Runnable ask = () -> {
            if (description != null) description.onRequestPermissionStart(activity, requestList);
            RequestFragment.start(activity, denied, false, () -> {
                if (description != null) description.onRequestPermissionEnd(activity, requestList);
                end.onRequestPermissionEnd(activity, false, requestList, grantedOf(activity, requestList), getDeniedPermissions(activity, requestList), callback);
            });
        };
        Runnable giveUp = () -> end.onRequestPermissionEnd(activity, true, requestList, grantedOf(activity, requestList), getDeniedPermissions(activity, requestList), callback);
        if (description != null) description.askWhetherRequestPermission(activity, requestList, ask, giveUp);
        else ask.run();
    }

    public static boolean isGrantedPermission(Context context, IPermission permission) {
        return permission.isGrantedPermission(context);
    }

    public static boolean isGrantedPermissions(Context context, IPermission[] permissions) {
        return isGrantedPermissions(context, Arrays.asList(permissions));
    }

    public static boolean isGrantedPermissions(Context context, List<IPermission> permissions) {
        return getDeniedPermissions(context, permissions).isEmpty();
    }

    public static List<IPermission> getDeniedPermissions(Context context, List<IPermission> permissions) {
        List<IPermission> denied = new ArrayList<>();
        for (IPermission permission : permissions) if (!permission.isGrantedPermission(context)) denied.add(permission);
        return denied;
    }

    private static List<IPermission> grantedOf(Context context, List<IPermission> permissions) {
        List<IPermission> granted = new ArrayList<>(permissions);
        granted.removeAll(getDeniedPermissions(context, permissions));
        return granted;
    }

    /** True when any of the permissions is denied for good ("don't ask again"). */
    public static boolean isDoNotAskAgainPermissions(Activity activity, List<IPermission> permissions) {
        for (IPermission permission : permissions) if (permission.isDoNotAskAgainPermission(activity)) return true;
        return false;
    }

    public static boolean equalsPermission(IPermission permission, String name) {
        return permission.getPermissionName().equals(name);
    }

    public static boolean containsPermission(List<IPermission> permissions, String name) {
        for (IPermission permission : permissions) if (equalsPermission(permission, name)) return true;
        return false;
    }

    /** Opens the page where the user grants the permissions by hand; the callback hears the state on return. */
    public static void startPermissionActivity(Activity activity, List<IPermission> permissions, OnPermissionCallback callback) {
        List<IPermission> list = new ArrayList<>(permissions);
        RequestFragment.start(activity, list, true, () -> {
            if (callback != null) callback.onResult(grantedOf(activity, list), getDeniedPermissions(activity, list));
        });
    }

    public static void startPermissionActivity(androidx.fragment.app.Fragment fragment, List<IPermission> permissions, OnPermissionCallback callback) {
        startPermissionActivity(fragment.requireActivity(), permissions, callback);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        return context instanceof Activity ? (Activity) context : null;
    }

    private static <T> T newInstance(Class<? extends T> cls) {
        try {
            return cls == null ? null : cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Headless fragment that asks the system dialog or opens a settings page, then reports back once. */
    public static final class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 1025;
        private List<IPermission> permissions;
        private boolean settings;
        private Runnable done;

        static void start(Activity activity, List<IPermission> permissions, boolean settings, Runnable done) {
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = permissions;
            fragment.settings = settings;
            fragment.done = done;
            FragmentManager manager = activity.getFragmentManager();
            manager.beginTransaction().add(fragment, RequestFragment.class.getName() + permissions.hashCode()).commitAllowingStateLoss();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Recreated by the system after the process died: nobody waits for the answer.
                finish();
                return;
            }
            Intent page = null;
            List<String> names = new ArrayList<>();
            for (IPermission permission : permissions) {
                if (settings || permission.getPermissionPageType(getActivity()) == PermissionPageType.OPAQUE_ACTIVITY) {
                    if (page == null) page = permission.getPermissionSettingIntent(getActivity());
                } else {
                    names.add(permission.getPermissionName());
                }
            }
            if (page != null) startActivityForResult(page, REQUEST_CODE);
            else requestPermissions(names.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
            finish();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            finish();
        }

        private void finish() {
            if (getFragmentManager() != null) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            Runnable runnable = done;
            done = null;
            if (runnable != null) runnable.run();
        }
    }
}
