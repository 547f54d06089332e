/*
 * Asks the server, through an asynchronous Retrofit call carrying the current user's id, for the
 * latest version code. When that code exceeds 176, an update dialog fragment is added to the given
 * activity, and each outcome is recorded in a static flag. Separately, a view intent for an app
 * store picked by ROM brand checks is built, and it is returned only when the package manager can
 * resolve it.
 */
package app.common;

import android.app.Activity;
import android.content.Intent;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.api.ApiClient;
import app.api.JobApiService;
import app.punch.UserSession;
import app.util.ToastUtil;

import com.syravio.base.MainApp;
import com.syravio.module.post.VersionUpdateTo;
import com.syravio.widget.UpdateDialogFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.blankj.utilcode.util.RomUtils;

public abstract class AppUpdateChecker {
    /**
     * Written only by the callback: true after a code above 176, and false after an older code, an
     * unsuccessful or empty response, or a network failure. It is false before any check
     * completes.
     */
    public static boolean updateAvailable;

    /**
     * @param showToasts 是最新版本的时候需不需要给个提示
     */
    public static void checkForUpdate(final Activity activity, final boolean showToasts) {
        JobApiService api = ApiClient.createService(JobApiService.class);
        Call<VersionUpdateTo> call = api.getVersionUpdate(UserSession.getInstance().getUserId());
        call.enqueue(new Callback<VersionUpdateTo>() {
            @Override
            public void onResponse(Call<VersionUpdateTo> call, Response<VersionUpdateTo> response) {

                if (response.isSuccessful() && response.body() != null) {
                    VersionUpdateTo versionUpdate = response.body();
                    int newVersionCode = versionUpdate.getVersioncode();
                    // For example, 177 counts as newer, while 176 or anything lower is treated as
                    // current.
                    if (newVersionCode > 176) {
                        // 有新版本
                        if (!SessionHelper.isActivityGone(activity)) {
                            showUpdateDialog(activity, versionUpdate);
                        }
                        updateAvailable = true;
                    } else {
                        updateAvailable = false;
                        // The toast appears only when the caller asked for it, so background
                        // checks stay silent when nothing is newer.
                        if (showToasts)
                            ToastUtil.show("已经是最新版本了");
                    }
                } else {
                    updateAvailable = false;
                }
            }


            @Override
            public void onFailure(Call<VersionUpdateTo> call, Throwable t) {
                updateAvailable = false;
            }
        });
    }

    public static void showUpdateDialog(Activity targetActivity, VersionUpdateTo dto) {
        if (targetActivity != null && !targetActivity.isFinishing()) {
            Bundle args = new Bundle();
            args.putSerializable("update_dialog_values", dto);

            // The cast requires a FragmentActivity; any other Activity raises ClassCastException
            // here.
            FragmentTransaction ft = ((FragmentActivity) targetActivity).getSupportFragmentManager().beginTransaction();
            ft.add(UpdateDialogFragment.newInstance(args), "dialog");
            // Unlike commit, this does not throw after the activity has saved its state, though
            // the dialog may then be lost on restore.
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * The store package and scheme are picked by the ROM brand checks. setPackage limits resolution to
     * that app, so null comes back when it is not installed.
     */
    public static Intent buildMarketIntent() {
        Intent intent = null;
        String schemeUri;
        String packageName = "";
        // The first matching branch sets both the package and the URI; a device matching none gets
        // the final default store and its own scheme.
        if (RomUtils.isXiaomi()) {
            packageName = "com.xiaomi.market";
            schemeUri = "market://details?id=com.syravio";
        } else if (RomUtils.isOppo() || RomUtils.isOneplus()) {
            packageName = "com.oppo.market";
            schemeUri = "market://details?id=com.syravio";
        } else if (RomUtils.isVivo()) {
            packageName = "com.bbk.appstore";
            schemeUri = "vivomarket://details?id=com.syravio";
        } else if (RomUtils.isHuawei()) {
            packageName = "com.huawei.appmarket";
            schemeUri = "appmarket://details?id=com.syravio";
        } else if ("HONOR".equalsIgnoreCase(Build.MANUFACTURER)) {
            packageName = "com.hihonor.appmarket";
            schemeUri = "market://details?id=com.syravio";
        } else if (RomUtils.isMeizu()) {
            packageName = "com.meizu.mstore";
            schemeUri = "market://details?id=com.syravio";
        } else {
            packageName = "com.tencent.android.qqdownloader";
            schemeUri = "tmast://appdetails?pname=com.syravio";
        }
        intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(schemeUri));
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName resolveInfo = intent.resolveActivity(MainApp.getInstance().getPackageManager());
        if (resolveInfo != null) {
            return intent;
        } else {
            // Only the isOppo or isOneplus case has a second store package to try, and it reuses
            // the same intent and URI.
            if (RomUtils.isOppo() || RomUtils.isOneplus()) {
                packageName = "com.heytap.market";
                intent.setPackage(packageName);
                resolveInfo = intent.resolveActivity(MainApp.getInstance().getPackageManager());
                if (resolveInfo != null) {
                    return intent;
                }
            }
        }
        // Callers must check for null, which means no store app could handle the URI.
        return null;
    }

}
