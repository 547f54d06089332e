/*
 * Shows an app-update dialog. It reads a VersionUpdateTo from its arguments, downloads the APK
 * through Downloader with a percentage progress bar, then turns the action button into an install
 * button that asks for install permission. The lifecycle fixes the order: onCreate sets up
 * Downloader and the static isShowing flag, onViewCreated binds the views, onActivityCreated fills
 * them and attaches click listeners, and onStart sizes the window and hooks the back key. When
 * isConstraint is true, the button row is hidden, and both the back key and a download error call
 * finishAllActivities.
 */
package com.syravio.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PathUtils;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.syravio.R;
import com.syravio.module.post.VersionUpdateTo;

import app.common.AppUpdateChecker;
import app.common.PermissionRationaleHelper;
import app.common.PermissionRationaleInterceptor;
import download.DownloadTask;
import download.Downloader;
import download.DownloadListenerAdapter;

import java.io.File;
import java.util.List;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * 版本更新提示弹窗
 */
public class UpdateDialogFragment extends DialogFragment implements View.OnClickListener {

    public TextView contentView;
    public TextView titleView;
    public TextView actionButton;
    public NumberProgressBar progressBar;
    public ImageView closeButton;
    public LinearLayout buttonLayout;
    public VersionUpdateTo versionInfo;
    /**
     * Id returned by the download chain's start call; close passes it to pause, and it stays 0 if
     * no download has started.
     */
    public int downloadId;
    public int themeColor = 0xffe94339;
    public Activity activity;
    public ImageView iconView;
    public TextView marketButton;
    /**
     * Static, so it is shared by every instance: true from onCreate until onDestroyView, for
     * callers that check whether an update dialog is already up.
     */
    public static boolean isShowing = false;

    public UpdateDialogFragment() {

    }

    private void bindVersionInfo() {
        // Requires arguments set through newInstance. If nothing is stored under this key, nothing
        // is filled in and no click listeners are attached.
        versionInfo = (VersionUpdateTo) getArguments().getSerializable("update_dialog_values");
        if (versionInfo != null) {
            String content = versionInfo.getContent();
            StringBuilder contentBuilder = new StringBuilder("");
            if (!TextUtils.isEmpty(content)) {
                contentBuilder.append(content);
            }

            contentView.setText(contentBuilder.toString());
            // Example: version "2.1.0" appends "V2.1.0" after the five-character prefix, and the
            // grey span covers characters 5 to 11.
            SpannableStringBuilder ssb = new SpannableStringBuilder("发现新版本");
            int color = 0xff999999;
            int preLength = ssb.length();
            ssb.append("V").append(versionInfo.getVersion());
            ssb.setSpan(new ForegroundColorSpan(color), preLength, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.setText(ssb);

            // With isConstraint set, the layout holding the buttons is hidden; the back key is
            // then handled by onDialogKey.
            if (versionInfo.isConstraint()) {
                buttonLayout.setVisibility(View.GONE);
            }
            bindClickListeners();
        }
    }

    private void bindClickListeners() {
        actionButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        marketButton.setOnClickListener(this);
    }


    /**
     * A null bundle leaves the fragment without arguments, and bindVersionInfo needs them, so
     * callers must pass the version under "update_dialog_values".
     */
    public static UpdateDialogFragment newInstance(Bundle arguments) {
        UpdateDialogFragment updateDialogFragment = new UpdateDialogFragment();
        if (arguments != null) {
            updateDialogFragment.setArguments(arguments);
        }
        return updateDialogFragment;
    }


    public final void requestStoragePermission() {
        // Above API 29 no storage permission is requested and the download starts at once.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            startDownload();
            return;
        }
        // Asks for read and write storage together; the callback goes to
        // onStoragePermissionGranted, which starts the download without inspecting the granted or
        // denied lists.
        XXPermissions.with(getActivity())
                .interceptor(new PermissionRationaleInterceptor())
                .description(new PermissionRationaleHelper())
                .permission(PermissionLists.getReadExternalStoragePermission())
                .permission(PermissionLists.getWriteExternalStoragePermission())
                .request((grantedList, deniedList) -> onStoragePermissionGranted(grantedList, deniedList));
    }

    public final void startDownload() {
        // The progress bar replaces the action button only while the fragment is not being
        // removed; the download itself starts either way.
        if (!isRemoving()) {
            progressBar.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.GONE);
        }
        // Chain: create from the APK URL, write to the versioned path from getApkPath, register
        // the listener through setHeader, then start, which returns the id kept for pausing.
        downloadId = Downloader.getInstance()
                .create(versionInfo.getApk_url())
                .setPath(getApkPath(versionInfo)).setHeader(new DownloadListenerAdapter() {


                    @Override
                    public void warn(DownloadTask task) {
                    }

                    @Override
                    public void pending(DownloadTask task, int soFarBytes, int totalBytes) {
                        if (!isRemoving()) {
                            // Percentage of bytes so far: 3,500,000 of 7,000,000 gives 50; a total
                            // of 0 with 0 so far gives NaN, which casts to 0.
                            getProgressBar(UpdateDialogFragment.this).setProgress((int) (soFarBytes / (double) totalBytes * 100));
                            // Max is kept at 100 because the progress value is a percentage, not a
                            // byte count.
                            getProgressBar(UpdateDialogFragment.this).setMax(100);
                        }
                    }

                    @Override
                    public void progress(DownloadTask task, int soFarBytes, int totalBytes) {
                        if (!isRemoving()) {
                            getProgressBar(UpdateDialogFragment.this).setProgress((int) (soFarBytes / (double) totalBytes * 100));
                            getProgressBar(UpdateDialogFragment.this).setMax(100);
                        }
                    }

                    @Override
                    public void completed(DownloadTask task) {
                        if (!isRemoving()) {
                            // The task's path is the file written by the download; the install
                            // prompt is built from it.
                            File apkFile = new File(task.getPath());
                            onDownloadFinished(UpdateDialogFragment.this, apkFile);
                        }
                    }

                    @Override
                    public void error(DownloadTask task, Throwable exception) {
                        if (!isRemoving()) {
                            // On failure the dialog is dismissed and, under isConstraint, every
                            // activity is finished.
                            app.util.ToastUtil.show("下载出现错误！");
                            dismissAllowingStateLoss();
                            if (getVersionInfo(UpdateDialogFragment.this).isConstraint()) {
                                ActivityUtils.finishAllActivities();
                            }
                        }
                    }

                    @Override
                    public void paused(DownloadTask task, int soFarBytes, int totalBytes) {
                    }


                }).start();

    }

    /**
     * Static accessors and onDownloadFinished let the anonymous download listener reach this
     * fragment's state.
     */
    public static VersionUpdateTo getVersionInfo(UpdateDialogFragment updateDialogFragment) {
        return updateDialogFragment.versionInfo;
    }

    public static NumberProgressBar getProgressBar(UpdateDialogFragment updateDialogFragment) {
        return updateDialogFragment.progressBar;
    }

    public static void onDownloadFinished(UpdateDialogFragment updateDialogFragment, File apkFile) {
        updateDialogFragment.showInstallPrompt(apkFile);
    }

    /**
     * Example: root ".../Download", version "2.1.0" and file "app-release.apk" give
     * ".../Download/apk/v2.1.0_app-release.apk"; an empty app download path falls back to external
     * storage plus "/Download".
     */
    public static String getApkPath(VersionUpdateTo info) {
        String root = PathUtils.getExternalAppDownloadPath();
        if (TextUtils.isEmpty(root)) {
            root = PathUtils.getExternalStoragePath() + "/Download";
        }
        StringBuilder pathBuilder = new StringBuilder(root);
        String separator = File.separator;
        pathBuilder.append(separator).append("apk").append(separator).append("v").append(info.getVersion());
        pathBuilder.append("_").append(getApkFileName(info));
        return pathBuilder.toString();
    }

    public static String getApkFileName(VersionUpdateTo info) {
        String apkUrl = info.getApk_url();
        // Takes the text after the last '/', or the whole URL when there is none (lastIndexOf
        // gives -1, plus 1 is 0); a name like "app.apk?t=1" does not end in ".apk" and becomes
        // "temp.apk".
        String fileName = apkUrl.substring(apkUrl.lastIndexOf("/") + 1, apkUrl.length());
        if (!fileName.endsWith(".apk")) {
            fileName = "temp.apk";
        }
        return fileName;
    }

    public final void bindViews(View view) {
        contentView = view.findViewById(R.id.tv_content);
        titleView = view.findViewById(R.id.tv_title);
        actionButton =  view.findViewById(R.id.btn_update);
        progressBar =  view.findViewById(R.id.npb_progress);
        closeButton =  view.findViewById(R.id.btn_close);
        buttonLayout =  view.findViewById(R.id.ll_btn_layout);
        iconView =  view.findViewById(R.id.img_update);
        marketButton =  view.findViewById(R.id.tv_market_ud);
        // The market button is shown only if a market intent can be built at bind time; onClick
        // checks again before launching.
        boolean isShowMarket = AppUpdateChecker.buildMarketIntent() != null;
        marketButton.setVisibility(isShowMarket ? View.VISIBLE : View.GONE);
    }


    public final void onStoragePermissionGranted(List grantedList, List deniedList) {
        startDownload();
    }

    /**
     * 监听物理返回键
     */
    public final boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back with isConstraint finishes every activity and consumes the key; in every other case
        // false lets the dialog handle back as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && versionInfo != null) {
            if (versionInfo.isConstraint()) {
                ActivityUtils.finishAllActivities();
                return true;
            }
        }
        return false;
    }


    public final void requestInstallPermission(final File apkFile, final View view) {
        // The install call runs from the request callback whatever the lists contain.
        XXPermissions.with(getActivity())
                .interceptor(new PermissionRationaleInterceptor())
                .description(new PermissionRationaleHelper())
                .permission(PermissionLists.getRequestInstallPackagesPermission())
                .request((grantedList, deniedList) -> AppUtils.installApp(apkFile));
    }

    public final void showInstallPrompt(final File apkFile) {
        // Replaces the click listener set in bindClickListeners, so from now on the action button
        // installs instead of going through onClick.
        progressBar.setVisibility(View.GONE);
        actionButton.setText("下载完成，点击安装");
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setOnClickListener(view -> requestInstallPermission(apkFile, view));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Placed here because onViewCreated, which binds the views this method fills, runs before
        // onActivityCreated.
        bindVersionInfo();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_update) {
            requestStoragePermission();

        } else if (id == R.id.btn_close) {
            // Pauses any running download before dismissing; if none was started, the id is still
            // 0.
            Downloader.getInstance().pause(downloadId);
            dismissAllowingStateLoss();

        } else if (id == R.id.tv_market_ud) {
            Intent marketIntent = AppUpdateChecker.buildMarketIntent();
            if (marketIntent != null) {
                // startActivity throws when no app can handle the intent, and the same toast as
                // the null case is shown.
                try {
                    startActivity(marketIntent);
                } catch (Exception e) {
                    app.util.ToastUtil.show("未找到支持的应用商店");
                }
            } else {
                app.util.ToastUtil.show("未找到支持的应用商店");
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isShowing = true;
        setStyle(STYLE_NO_TITLE, R.style.UpdateDialogStyle);
        activity = getActivity();
        // Downloader must be set up with the activity before startDownload creates a task.
        Downloader.setup(activity);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.update_hint_dialog, container);
    }

    @Override
    public void onDestroyView() {
        isShowing = false;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only the close button or the back key can dismiss the dialog; an outside tap cannot.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener((dialog, keyCode, event) -> onDialogKey(dialog, keyCode, event));
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Height is 80% of the screen: a 2400-pixel display gives a 1920-pixel window.
        attributes.height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.8f);
        window.setAttributes(attributes);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    /**
     * 显示
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // A destroyed manager is skipped without a message, and exceptions from super.show are
        // printed instead of thrown.
        if (manager.isDestroyed()) {
            return;
        }
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
