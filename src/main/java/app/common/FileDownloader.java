/*
 * Saves remote images and files to local paths and reports results through LoadCallback or
 * ProgressCallback. saveImageFromUrl loads a bitmap with Glide and compresses it to disk. If Glide
 * fails, it opens the URL directly, decodes the stream and writes that instead. downloadToFile
 * streams raw bytes to disk and posts progress to the main thread. In every asynchronous path, the
 * blocking work runs on Schedulers.io() and success or error is delivered on the Android main
 * thread. Argument checks fail synchronously, before onStart.
 */
package app.common;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.bumptech.glide.request.transition.Transition;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Observable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syravio.base.MainApp;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import timber.log.Timber;

/**
 * Bitmap、网络文件下载存储辅助类
 */
public class FileDownloader {

    public static volatile FileDownloader instance;

    /**
     * Lazy singleton. The volatile field makes the instance built inside the lock visible to
     * threads that skip the lock.
     */
    public static FileDownloader getInstance() {
        if (instance == null) {
            synchronized (FileDownloader.class) {
                if (instance == null) {
                    instance = new FileDownloader();
                }
            }
        }
        return instance;
    }

    /**
     * 将网络图片保存到本地文件
     *
     * @param url            图片地址
     * @param savePath       保存的绝对路径
     * @param loadCallback   保存结果回调
     */
    public void saveImageFromUrl(String url, String savePath, LoadCallback loadCallback) {
        // An empty url or savePath reports onError with a NullPointerException and returns without
        // onStart, so an onError may arrive with no matching onStart.
        if (TextUtils.isEmpty(url)) {
            if (loadCallback != null) {
                loadCallback.onError(new NullPointerException("url is null"));
            }
            return;
        }
        if (TextUtils.isEmpty(savePath)) {
            if (loadCallback != null) {
                loadCallback.onError(new NullPointerException("savePath is null"));
            }
            return;
        }
        // onStart runs on the caller's thread before the Glide request begins.
        if (loadCallback != null) {
            loadCallback.onStart();
        }

        // Glide is bound to the application object, so an activity or fragment lifecycle does not
        // cancel the request.
        Glide.with(MainApp.getInstance()).asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition transition) {
                        saveBitmapToFile(resource, savePath, loadCallback);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // A failed Glide load is not reported at once. The image is fetched again
                        // with a plain URL stream, and onError comes only if that also fails.
                        loadUrlAndSave(url, savePath, loadCallback);
                    }
                });

    }

    /**
     * 保存bitmap到文件
     *
     * @param bitmap       bitmap
     * @param savePath     保存的绝对路径
     * @param loadCallback 保存结果回调
     */
    public void saveBitmapToFile(Bitmap bitmap, String savePath, LoadCallback loadCallback) {
        // A null bitmap is reported synchronously. This method never calls onStart itself.
        if (bitmap == null) {
            if (loadCallback != null) {
                loadCallback.onError(new NullPointerException("bitmap is null"));
            }
            return;
        }
        // Compression and file writing run on an IO thread. The value handed to onSuccess is the
        // save path that writeBitmap returns.
        Observable.just(bitmap)
                .subscribeOn(Schedulers.io())
                .map(source -> saveBitmapAsync(savePath, source))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (loadCallback != null) {
                        loadCallback.onSuccess(result);
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    if (loadCallback != null) {
                        loadCallback.onError(throwable);
                    }
                });
    }


    /**
     * Downloads the raw bytes at url to the full path savePath. It reports onStart, then
     * onProgress updates, then onSuccess with the path or onError.
     */
    public void downloadToFile(String url, String savePath, final ProgressCallback callback) {
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onError(new NullPointerException("url is null"));
            }
            return;
        }
        if (TextUtils.isEmpty(savePath)) {
            if (callback != null) {
                callback.onError(new NullPointerException("savePath is null"));
            }
            return;
        }
        if (callback != null) {
            callback.onStart();
        }
        // downloadFile blocks on the IO thread. Its progress updates reach the main thread through
        // the main Handler, separately from this chain's result.
        Observable.just(url)
                .subscribeOn(Schedulers.io())
                .map(source -> downloadFileTask(savePath, callback, source))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }, error -> {
                    if (callback != null) {
                        callback.onError(error);
                    }
                });
    }

    /**
     * Wrapper that reorders the arguments for downloadFile, so the map step can pass the emitted
     * url last.
     */
    public final String downloadFileTask(String savePath, ProgressCallback callback, String url) throws Exception {
        return downloadFile(url, savePath, callback);
    }

    public final void loadUrlAndSave(String url, String savePath, LoadCallback loadCallback) {
        // Two IO-thread steps: decode the bitmap from the URL, then write it. If decoding yields
        // null, RxJava 3 refuses a null from map and raises a NullPointerException, which ends in
        // onError.
        Observable.just(url)
                .subscribeOn(Schedulers.io())
                .map(source -> decodeUrl(source))
                .map(image -> saveBitmapSync(savePath, image))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (loadCallback != null) {
                        loadCallback.onSuccess(result);
                    }
                }, e -> {
                    Timber.e(e);
                    if (loadCallback != null) {
                        loadCallback.onError(e);
                    }
                });
    }

    /**
     * 保存bitmap到指定路径
     */
    public final String saveBitmapSync(String savePath, Bitmap bitmap) throws IOException {
        // Same body as saveBitmapAsync. Both just call writeBitmap, and the thread is decided by
        // the caller's Rx chain.
        return writeBitmap(bitmap, savePath);
    }

    /**
     * 保存bitmap到指定路径
     */
    public final String saveBitmapAsync(String savePath, Bitmap bitmap) throws IOException {
        return writeBitmap(bitmap, savePath);
    }

    /**
     * 同步下载，并转bitmap
     *
     * @param url  图片路径
     */
    public final Bitmap decodeUrl(String url) throws IOException {
        return downloadBitmap(url);
    }

    public interface ProgressCallback extends LoadCallback {

        /**
         * 下载进度监听
         */
        void onProgress(double progress);

    }

    public interface LoadCallback {

        void onError(Throwable e);

        void onStart();

        void onSuccess(String result);

    }

    /**
     * 根据url直接读取bitmap
     */
    public final Bitmap downloadBitmap(String urlString) throws IOException {
        // Opens the URL with default timeouts. BitmapFactory.decodeStream returns null when the
        // bytes are not a decodable image.
        InputStream is = new URL(urlString).openStream();
        Bitmap bm = BitmapFactory.decodeStream(is);
        is.close();
        return bm;
    }

    /**
     * 下载文件到本地
     * @return 下载到本地的文件路径
     */
    public final String downloadFile(String url, String fileName, final ProgressCallback callback) throws Exception {
        // For a URL whose connection is not HTTP, the cast throws ClassCastException, which
        // downloadToFile turns into onError. Only the connect timeout (5000 ms) is set.
        URLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        InputStream input = connection.getInputStream();
        // The append flag is false, so an existing file at this path is overwritten. The progress
        // listener runs on the download thread, so each update is posted to the main Handler.
        boolean isWritable = FileIOUtils.writeFileFromIS(fileName, input,
                false, progress -> ThreadUtils.getMainHandler().post(() -> {
                    if (callback != null) {
                        callback.onProgress(progress);
                    }
                }));
        // A false result from FileIOUtils.b becomes an exception, so downloadToFile reports it via
        // onError.
        if (!isWritable) {
            throw new Exception("download file fail");
        }
        return fileName;
    }

    public String writeBitmap(Bitmap bitmap, String savePath) throws IOException {
        // Missing parent directories are created first. If that fails, the FileOutputStream below
        // throws FileNotFoundException, an IOException.
        File file = new File(savePath);
        if(!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        File safeFile = new File(savePath);
        // FileOutputStream truncates any existing file at savePath before the compress step.
        BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(safeFile));
        // The format comes from the suffix: .jpg is JPEG at quality 80. For PNG, Android ignores
        // the quality value because PNG is lossless. Any other suffix, or a failed compress,
        // removes the file and throws an IOException.
        boolean written = false;
        try {
            if (savePath.endsWith(".jpg")) {
                written = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            } else if (savePath.endsWith(".png")) {
                written = bitmap.compress(Bitmap.CompressFormat.PNG, 80, stream);
            }
            // close sits in finally, so the file handle is released even when compress or flush
            // throws.
            stream.flush();
        } finally {
            stream.close();
        }
        // The suffix match is case-sensitive. For example "photo.JPG" or "photo.jpeg" match
        // neither branch, so written stays false, the empty file is deleted and the IOException is
        // thrown.
        if (!written) {
            safeFile.delete();
            throw new IOException("bitmap compress fail");
        }
        return savePath;
    }

}
