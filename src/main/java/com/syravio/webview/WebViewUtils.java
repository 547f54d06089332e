/*
 * Static helpers for the app's WebViews. configureWebView sets up the settings, the user agent,
 * image long-press and downloads. downloadFile fetches a file behind a progress popup and then
 * opens it. Small predicates recognise particular pages by their URL. initDataDirectorySuffix runs
 * at process start: it gives each non-main process its own WebView data directory, then calls
 * clearStaleLocks, which uses deleteIfUnlocked and createFileIfAbsent to remove a leftover
 * webview_data.lock that no process holds. The static userAgent is the only shared state.
 */
package com.syravio.webview;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.RomUtils;
import com.syravio.widget.dialog.JYProgressDialog;

import app.util.ToastUtil;

import io.rong.common.SystemUtils;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.HashSet;
import java.util.Set;

import com.lxj.xpopup.XPopup;

import app.common.FilePreviewer;
import app.common.FilePathUtils;
import app.common.ImagePreviewHelper;
import app.common.SessionHelper;
import app.common.FileDownloader;
import app.common.MediaSaveHelper;

public abstract class WebViewUtils {

    /**
     * Holds the WebView's default user agent, read once, so each configure call appends its suffix
     * to the unmodified base and never to a string that already carries a suffix.
     */
    public static String userAgent;

    /**
     * Both entry points show the URL through the single-image preview, so they suit image URLs.
     */
    public static void openUrl(Context context, String url){
        openUrlInternal(context, url);
    }

    /**
     * 深色模式下，为指定域名且未带dark_css_app参数的web页面添加dark_css_app=1参数
     */
    public static String addDarkModeParam(String originalUrl) {
        // All four checks must pass. For example, a matching URL ending in "?a=1" becomes
        // "?a=1&dark_css_app=1", while a URL that already contains the parameter comes back
        // unchanged, so calling twice never adds it twice.
        if (!TextUtils.isEmpty(originalUrl)
                && SessionHelper.isDarkMode()
                && !originalUrl.contains("dark_css_app")
                && originalUrl.startsWith("https://app.jobsite.example")) {
            Uri.Builder builder = Uri.parse(originalUrl)
                    .buildUpon()
                    .appendQueryParameter("dark_css_app", "1");
            return builder.build().toString();
        }
        return originalUrl;
    }

    public static void openUrlInternal(Context context, String url){
        ImagePreviewHelper.previewSingleImage(context, null, url, 0, true);
    }

    /**
     * 处理长按图片事件。
     * 
     * @return true表示已处理事件
     */
    public static boolean showImageLongClickMenu(WebView webView) {
        WebView.HitTestResult result = webView.getHitTestResult();
        int resultType = result.getType();
        // Only image hits are handled here; any other long press returns false, so the WebView's
        // default behaviour goes on.
        if (resultType != WebView.HitTestResult.IMAGE_TYPE
                && resultType != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            return false;
        }
        // The save dialog appears only when the page's original URL contains "iosandroid"; other
        // image long presses still return true, which consumes the event with no menu.
        if (webView.getOriginalUrl() != null && webView.getOriginalUrl().contains("iosandroid")) {
            new XPopup.Builder(webView.getContext())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true)
                    .isDarkTheme(SessionHelper.isDarkMode())
                    .asConfirm("保存图片到本地", null, "取消", "保存图片", () -> {
                        MediaSaveHelper.requestStoragePermission(webView.getContext(), () -> {
                            // For an image hit, getExtra holds the image URL, taken from the hit
                            // test made at press time and read only after permission is granted.
                            String imgUrl = result.getExtra();
                            MediaSaveHelper.saveImage(webView.getContext(), imgUrl);
                        });
                    }, null, false)
                    .show();
        }
        return true;
    }

    public static void downloadFile(Context context, String url, String mimetype, String path) {
        // Skips the download when there is no context or the activity is gone; contexts that are
        // not an Activity pass the check.
        if (context != null && (!(context instanceof Activity) || !SessionHelper.isActivityGone((Activity) context))) {
            JYProgressDialog progress = new JYProgressDialog(context, "下载中...", 0);
            // The builder only attaches the popup; it becomes visible when the download reports
            // onStart.
            new XPopup.Builder(context).isDestroyOnDismiss(true).asCustom(progress);

            FileDownloader.getInstance().downloadToFile(url, path, new FileDownloader.ProgressCallback() {
                @Override
                public void onStart() { progress.show(); }

                @Override
                public void onSuccess(String savePath) {
                    // The scan makes the saved file visible to other apps; images then open in the
                    // image preview and any other file in the file previewer.
                    FileUtils.notifySystemToScan(savePath);
                    progress.dismiss();
                    ToastUtil.show("文件已保存至: " + savePath);
                    if (FilePathUtils.isImageFile(savePath)) {
                        openUrl(context, Uri.fromFile(new File(savePath)).toString());
                    } else {
                        FilePreviewer.getInstance().previewLocalFile(context, savePath);
                    }
                }

                @Override
                public void onProgress(double progressValue) {
                    // The progress value is truncated to an int, so 42.9 shows as 42.
                    progress.setProgress((int) progressValue);
                }

                @Override
                public void onError(Throwable e) {
                    progress.dismiss();
                    ToastUtil.show("文件保存失败，请重试！");
                }
            });
        }
    }


    /**
     * 销毁WebView
     */
    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            webView.stopLoading();
            webView.clearHistory();
            webView.removeAllViewsInLayout();
            webView.removeAllViews();
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            // destroy runs last, after loading stops, history and child views are cleared and both
            // clients are detached, since the WebView must not be used after it.
            webView.destroy();
        }
    }

    public static void configureWebView(WebView webView) {
        configureWebView(webView, null);
    }

    /**
     * 配置WebSettings
     * @param suffix User-Agent后缀
     */
    public static void configureWebView(WebView webView, String suffix) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        // 设置是否支持JavaScript
        settings.setJavaScriptEnabled(true);
        //支持DOMStorage API
        settings.setDomStorageEnabled(true);
        // 是否支持多窗口
        settings.setSupportMultipleWindows(false);
        // 是否支持手动调节缩放(支持放大缩小)
        settings.setSupportZoom(false);
        // JS是否可以打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Caches the default agent on the first call only; later calls reuse it.
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = settings.getUserAgentString();
        }
        if (TextUtils.isEmpty(suffix)) {
            // The default suffix starts with a space, but a custom suffix is appended as given, so
            // " foo" produces the base plus " foo".
            settings.setUserAgentString(userAgent + " jobsite_anzhuo_2.7.6");
        } else {
            settings.setUserAgentString(userAgent + suffix);
        }

        //是否支持数据库的读写
        settings.setDatabaseEnabled(true);
        // getDir returns an app-private directory, created if absent, which serves as the
        // geolocation database path.
        String dir = webView.getContext().getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(dir);

        // The listener returns the helper's result, so true consumes the long press.
        webView.setOnLongClickListener(v -> showImageLongClickMenu(webView));

        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            // The file name is guessed from the URL, content disposition and MIME type, and
            // storage permission is asked for before the download begins.
            String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
            String downPath = FilePathUtils.getDownloadPath(fileName);
            Context context = webView.getContext();
            if (context != null && (!(context instanceof Activity) || !SessionHelper.isActivityGone((Activity) context))) {
                MediaSaveHelper.requestStoragePermission(context, () -> {
                    downloadFile(webView.getContext(), url, mimetype, downPath);
                });
            } else {
                ToastUtil.show("上下文错误，保存失败！");
            }
        });
    }

    public static String getPreviousUrl(WebView webView) {
        if (webView == null) {
            return null;
        }
        // copyBackForwardList returns a snapshot of the history, read here without changing it.
        WebBackForwardList webBackForwardList = webView.copyBackForwardList();
        if (webBackForwardList == null) {
            return null;
        }
        if (webBackForwardList.getSize() == 0) {
            return null;
        }
        // Reads the entry one step back from the current one; a null item gives a null result.
        WebHistoryItem webHistoryItem = webBackForwardList.getItemAtIndex(webBackForwardList.getCurrentIndex() - 1);
        if (webHistoryItem == null) {
            return null;
        }
        return webHistoryItem.getOriginalUrl();
    }

    /**
     * 获取错误页面的URL
     */
    public static String getErrorPageUrl() {
        // Picks the page that matches the current theme; isErrorPageUrl accepts either page, so a
        // page loaded under one theme is still recognised after the theme changes.
        return SessionHelper.isDarkMode()
                ? "file:///android_asset/web/errors_dark.html"
                : "file:///android_asset/web/errors.html";
    }

    public static boolean isErrorPageUrl(String url) {
        return "file:///android_asset/web/errors.html".equals(url)
                || "file:///android_asset/web/errors_dark.html".equals(url);
    }

    /**
     * 判断url是否包含职位页面路径
     * @param url
     * @return
     */
    public static boolean isJobIndexUrl(String url) {
        if (TextUtils.isEmpty(url)) return false;
        // A substring test, so the path matches anywhere in the URL, including inside a query.
        if (url.contains("mvip.jobsite.example/job/index")) {
            return true;
        }
        return false;
    }

    public static boolean isEmptyDataUrl(String url) {
        // Exact equality, so a data URL with any payload after the comma does not match.
        return "data:text/html;charset=utf-8;base64,".equals(url);
    }

    /**
     * 判断是否tourlapp跳转页面的url
     * @param url
     * @return
     */
    public static boolean isTourlAppUrl(String url) {
        // Null-safe prefix check.
        return url != null && url.startsWith("https://m.jobsite.example/index/tourlapp");
    }

    public static void deleteIfUnlocked(File suspicious) {
        // Mode "rw" creates the file if it is missing.
        try (RandomAccessFile randomAccessFile = new RandomAccessFile(suspicious, "rw")) {
            // tryLock returns null when another program holds an overlapping lock; a lock already
            // held inside this JVM makes it throw, which lands in the catch block and also deletes
            // the file.
            FileLock fileLock = randomAccessFile.getChannel().tryLock();

            if (fileLock != null) {
                // The lock was acquired, so just release it
                fileLock.close();
            } else {
                // The lock could not be acquired: delete the file and recreate it if the delete succeeded
                boolean result = suspicious.delete();
                createFileIfAbsent(suspicious, result);
            }
        } catch (Exception e) {
            // On failure, try to delete the file as well
            boolean result = suspicious.exists() && suspicious.delete();
            e.printStackTrace();
            createFileIfAbsent(suspicious, result);
        }
    }

    public static void createFileIfAbsent(File suspicious, boolean result) {
        try {
            // Recreates an empty file only when the delete succeeded and the file is now absent;
            // errors are only printed.
            if (result && !suspicious.exists()) {
                suspicious.createNewFile();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Paths are rooted at the data directory, and the suffix is "_" plus the process name (only
     * the part after the last ':' for non-main processes).
     * The main process checks both the unsuffixed and the suffixed paths; other processes check
     * only their own suffixed path.
     */
    public static void clearStaleLocks(Context context, String processName) {
        try {
            Set<String> lockFilePaths = new HashSet<>();
            // Every path is rooted at getDataDir.
            String noBackupFilesDir = context.getDataDir().getAbsolutePath();

            // 判断当前进程是否是主进程
            boolean isMainProcess = TextUtils.equals(context.getPackageName(), processName);

            if (!isMainProcess) {
                // 对于非主进程，只需考虑自身进程的锁文件
                String actualProcessName = (processName == null || processName.isEmpty()) ?
                        context.getPackageName() : processName;

                // 构建文件路径对应后缀
                String fileSuffix =  "_" + actualProcessName.substring(actualProcessName.lastIndexOf(":") + 1);

                // 构建文件路径
                lockFilePaths.add(noBackupFilesDir + "/app_webview" + fileSuffix + "/webview_data.lock");

                if (RomUtils.isHuawei()) {
                    // Huawei ROMs get one more candidate directory, with the same suffix.
                    lockFilePaths.add(noBackupFilesDir + "/app_hws_webview" + fileSuffix + "/webview_data.lock");
                }

            } else {
                // In the main process the suffix is the whole process name, so "pkg" gives "_pkg",
                // and the unsuffixed and suffixed paths are both candidates.
                String fileSuffix =  "_" + processName;
                // 不带进程名后缀的路径
                lockFilePaths.add(noBackupFilesDir + "/app_webview/webview_data.lock");
                // 带进程名后缀的路径
                lockFilePaths.add(noBackupFilesDir + "/app_webview" + fileSuffix + "/webview_data.lock");

                if (RomUtils.isHuawei()) {
                    // 不带进程名后缀的路径
                    lockFilePaths.add(noBackupFilesDir + "/app_hws_webview/webview_data.lock");
                    // 带进程名后缀的路径
                    lockFilePaths.add(noBackupFilesDir + "/app_hws_webview" + fileSuffix + "/webview_data.lock");
                }
            }

            // 只处理第一个存在的锁文件
            for (String lockFilePath : lockFilePaths) {
                // HashSet does not keep insertion order, so when several lock files exist, which
                // one gets handled is not fixed; the loop handles at most one per call.
                File lockFile = new File(lockFilePath);
                if (lockFile.exists()) {
                    WebViewUtils.deleteIfUnlocked(lockFile);
                    break;
                }
            }
        } catch (Exception e) {
            // Any failure is only printed, so process start-up goes on.
            e.printStackTrace();
        }
    }


    public static void initDataDirectorySuffix(Application application) {
        String processName = SystemUtils.getCurrentProcessName(application);

        // The main process keeps the default data directory; only the other processes get a
        // suffix.
        if (!TextUtils.equals(application.getPackageName(), processName)) {//判断不等于默认进程名称
            // 非主进程以进程名中":"之后的部分作为WebView数据目录后缀
            if (!TextUtils.isEmpty(processName)) {
                String dataFileSuffix = processName;
                final int p = dataFileSuffix.lastIndexOf(":");
                // "pkg:web" becomes "web" and a name without ':' is kept whole; the WebView then
                // uses app_webview_web, the same directory clearStaleLocks builds.
                if (p != -1) dataFileSuffix = dataFileSuffix.substring(p + 1);
                try {
                    // setDataDirectorySuffix must run before any WebView is created in this
                    // process, and it throws if called later; the exception is caught and printed.
                    WebView.setDataDirectorySuffix(dataFileSuffix);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // 清理残留的WebView锁文件
        WebViewUtils.clearStaleLocks(application, processName);
    }
}
