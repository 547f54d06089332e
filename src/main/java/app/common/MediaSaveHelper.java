/*
 * Saves remote images and videos to device storage through FileDownloader, showing a popup while
 * the transfer runs, asking the media scanner to index the saved file and reporting the outcome by
 * toast. requestStoragePermission calls back at once above Android Q. Otherwise it requests
 * external-storage read and write through XXPermissions and calls back only if nothing was denied.
 * The save methods do not check permission themselves.
 */
package app.common;

import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.FileUtils;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.syravio.widget.dialog.JYProgressDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import app.util.ToastUtil;

public abstract class MediaSaveHelper {

    public interface PermissionCallback {
        void onGranted();
    }

    public static void downloadVideo(Context context, String url) {
        final JYProgressDialog progressDialog = new JYProgressDialog(context, "下载中...", 0);
        // This builder only attaches the dialog to XPopup with destroy-on-dismiss; the dialog
        // appears in onStart.
        new XPopup.Builder(context).isDestroyOnDismiss(true).asCustom(progressDialog);
        FileDownloader.getInstance().downloadToFile(url, FilePathUtils.generateVideoPath(url), new FileDownloader.ProgressCallback() {
            @Override
            public void onProgress(double progress) {
                // Fractional progress is truncated toward zero, so 42.9 becomes 42.
                progressDialog.setProgress((int) progress);
            }

            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onSuccess(String savedPath) {
                // Asks the system to scan the saved path so the file is indexed as media.
                FileUtils.notifySystemToScan(savedPath);
                progressDialog.dismiss();
                ToastUtil.show("视频已保存至: " + savedPath);
            }

            @Override
            public void onError(Throwable th) {
                progressDialog.dismiss();
                ToastUtil.show("视频保存失败！");
            }
        });
    }

    public static void requestStoragePermission(Context context, final PermissionCallback permissionCallback) {
        // On API levels above Q (29) no prompt is made and the callback runs directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (permissionCallback != null) {
                permissionCallback.onGranted();
            }
        } else {
            XXPermissions.with(context).interceptor(new PermissionRationaleInterceptor()).description(new PermissionRationaleHelper()).permission(PermissionLists.getReadExternalStoragePermission()).permission(PermissionLists.getWriteExternalStoragePermission()).request((grantedList, deniedList) -> {
                // A partial grant counts as failure: any denied entry shows the toast and skips
                // the callback.
                if (deniedList.isEmpty()) {
                    if (permissionCallback != null) {
                        permissionCallback.onGranted();
                    }
                    return;
                }
                ToastUtil.show("无存储权限，无法保存文件！");
            });
        }
    }

    public static void saveImage(Context context, String url) {
        // Neither an outside touch nor the back button dismisses this popup, so it stays until
        // onSuccess or onError closes it.
        final LoadingPopupView loadingPopupView = new XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(Boolean.FALSE).isDestroyOnDismiss(true).asLoading("保存中...");
        FileDownloader.getInstance().saveImageFromUrl(url, FilePathUtils.generatePicturePath(url), new FileDownloader.LoadCallback() {
            @Override
            public void onStart() {
                loadingPopupView.show();
            }

            @Override
            public void onSuccess(String savedPath) {
                FileUtils.notifySystemToScan(savedPath);
                loadingPopupView.dismiss();
                ToastUtil.show("图片已保存至: " + savedPath);
            }

            @Override
            public void onError(Throwable th) {
                loadingPopupView.dismiss();
                ToastUtil.show("图片保存失败！");
            }
        });
    }
}
