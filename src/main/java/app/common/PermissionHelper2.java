/*
 * Guides the user to grant location permission. It reads a status string stored under
 * PrefKeys.locationPermissionChecked, compares it with the current grant of
 * LocationQueryUtil.locationPermissions and, when needed, shows a confirm dialog. Confirming runs
 * requestPermissionFlow, which asks through the system dialog or opens the settings page and then
 * records a "v176:..." status; declining records "v176:false". needsPermissionPrompt applies the
 * same test without showing anything, and each branch ends by calling the caller's FinishCallback.
 */
package app.common;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.config.PrefKeys;

import com.lxj.xpopup.XPopup;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.base.IPermission;
import com.hjq.permissions.tools.PermissionUtils;
import com.syravio.base.MainApp;
import com.syravio.widget.dialog.JYConfirmPopupView;

import java.util.List;

import timber.log.Timber;

/**
 * 权限引导提示：先弹确认框，确认后申请权限或跳转设置页。
 *
 * <p>状态值（以 "v176" 为前缀）：</p>
 * <ul>
 *   <li>已授予: "v176:true"</li>
 *   <li>被拒绝: "v176:false"</li>
 *   <li>永久拒绝: "v176:false-NeverAsk"，再次引导时跳设置页</li>
 * </ul>
 */
public abstract class PermissionHelper2 {

    /**
     * 检查并引导权限（Fragment 便捷入口，先做生命周期检查）。
     *
     * @param promptMsg  弹确认框的文案
     * @param callback   权限流程结束后回调
     */
    public static void checkInitPermissionForFragment(Fragment fragment,
                                                      String promptMsg,
                                                      FinishCallback callback) {
        // A fragment that is already gone still gets its callback, so the caller's flow continues
        // without a dialog.
        if (SessionHelper.isFragmentGone(fragment)) {
            if (callback != null) callback.onFinish();
            return;
        }
        checkInitPermission(null, fragment, promptMsg, callback);
    }

    /**
     * 底层引导方法：按已记录的状态和当前授权情况决定是否弹确认框。
     * <p>
     * callback：权限流程结束后回调；无需弹引导框时也会回调。
     * </p>
     */
    public static void checkInitPermission(FragmentActivity activity, Fragment fragment,
                                           String promptMsg, FinishCallback callback) {
        // At least one of activity or fragment is required, because the dialog context and the
        // host for the permission request both come from it.
        if (activity == null && fragment == null) {
            if (callback != null) callback.onFinish();
            Timber.e("checkInitPermission:param is null");
            return;
        }
//        日志记录便于协助排查权限问题
        String permissionJson = KvStore.getStringOr(PrefKeys.locationPermissionChecked,null);
        Timber.d("json:%s",permissionJson);
        boolean hasLocation = XXPermissions.isGrantedPermissions(
                MainApp.getInstance(), LocationQueryUtil.locationPermissions);

//      尚未记录过本版本的状态且未授权
        boolean showRequest = (permissionJson==null||!permissionJson.contains("v176"))&&!hasLocation;
//        之前已授权但当前权限已失去
        boolean neverAsk = permissionJson!=null&&permissionJson.contains("v176"+":"+"true")&&!hasLocation;



        // When both are given, the activity supplies the dialog context.
        Context context = activity == null ? fragment.getContext() : activity;

        // Neither case holds for a stored "v176:false" or "v176:false-NeverAsk", so once the user
        // has declined or denied, no dialog appears and the callback fires at once. With
        // "v176:true" and location since revoked, the dialog shows again.
        if (!showRequest&&!neverAsk) {
            if (callback != null) callback.onFinish();
            return;
        }

//        在确认框回调中处理系统弹窗，因为会先弹框确认后再申请权限
        JYConfirmPopupView dialog = new JYConfirmPopupView(
                context,
                "温馨提示",
                promptMsg,
                () -> requestPermissionFlow(
                        activity,
                        fragment,
                        callback, permissionJson,"v176"),
                ()->{
                    // Declining stores plain "v176:false", which keeps later calls from prompting.
                    KvStore.putString(PrefKeys.locationPermissionChecked, "v176"+":"+false);
                    if (callback != null) {
                        callback.onFinish();
                    }
                });
        // Back press and outside taps cannot dismiss it, so the user has to pick one of the two
        // actions.
        new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(dialog)
                .show();
    }

    /**
     * 判断是否需要重新提示权限：尚未记录过本版本的状态且未授权，或之前已授权但当前权限已失去。
     */
    public static boolean needsPermissionPrompt() {
        // Must test the same two conditions as checkInitPermission, so that a caller deciding
        // whether to start the flow agrees with what it would show.
        String permissionJson = KvStore.getStringOr(PrefKeys.locationPermissionChecked,null);
        Timber.d("json:%s",permissionJson);
        boolean hasLocation = XXPermissions.isGrantedPermissions(
                MainApp.getInstance(), LocationQueryUtil.locationPermissions);
        boolean showRequest = (permissionJson==null||!permissionJson.contains("v176"))&&!hasLocation;
        boolean neverAsk = permissionJson!=null&&permissionJson.contains("v176"+":"+"true")&&!hasLocation;

        return showRequest||neverAsk;
    }

    /**
     * 根据 json 状态执行系统权限请求流程。
     */
    public static void requestPermissionFlow(Activity activity,
                                             Fragment fragment,
                                             FinishCallback callback,
                                             String json,
                                             String requesting) {
        // A status ending in "-NeverAsk" means the system dialog would not appear, so the user is
        // sent to the settings page instead.
        if (json != null && json.endsWith("-NeverAsk")) {
            // 设置页返回后：全部授予 → true，否则仍带 -NeverAsk
            OnPermissionCallback settingsCallback = (allPermissions, deniedPermissions) -> {
                String val = deniedPermissions.isEmpty()
                        ? requesting + ":true"
                        : requesting + ":false-NeverAsk";
                KvStore.putString(PrefKeys.locationPermissionChecked, val);
                if (callback != null) {
                    callback.onFinish();
                }
            };

            List<IPermission> permissions = PermissionUtils.asArrayList(
                    LocationQueryUtil.locationPermissions);
            if (activity != null) {
                XXPermissions.startPermissionActivity(activity, permissions, settingsCallback);
            } else {
                XXPermissions.startPermissionActivity(fragment, permissions, settingsCallback);
            }
            return;
        }

        // 被拒绝过但没有勾选"不再询问"，或首次 → 发起系统弹窗
        XXPermissions request = activity != null
                ? XXPermissions.with(activity)
                : XXPermissions.with(fragment);
        request.permissions(LocationQueryUtil.locationPermissions)
                .interceptor(new OnPermissionInterceptor() {
                })
                .request((allPermissions, deniedPermissions) -> {
                    Activity hostActivity = activity;
                    // The status starts as "v176:true" and is downgraded only when some permission
                    // was denied.
                    String val = requesting + ":true";
                    if (!deniedPermissions.isEmpty()) {
                        val = requesting + ":false";
                        // With only a fragment, its activity is needed to check the
                        // do-not-ask-again flag; a gone activity skips that check and records
                        // plain "v176:false".
                        if (hostActivity == null) {
                            hostActivity = fragment.getActivity();
                        }
                        if (!SessionHelper.isActivityGone(hostActivity)
                                && XXPermissions.isDoNotAskAgainPermissions(hostActivity, deniedPermissions)) {
                            val = val + "-NeverAsk";
                        }
                    }
                    // Written before the callback, so code run from onFinish already sees the new
                    // status, for example through needsPermissionPrompt.
                    KvStore.putString(PrefKeys.locationPermissionChecked, val);
                    if (callback != null) {
                        callback.onFinish();
                    }
                });
    }

    /** 权限流程完成的回调。 */
    public interface FinishCallback {
        /**
         * Called at the end of every path in this class, including when no dialog is shown.
         */
        void onFinish();
    }
}
