/*
 * Loads an image, scans it for barcodes, and blurs the areas of codes that DangerTextChecker gives
 * a tip for. loadAndScan first loads the image into a Bitmap with Glide, then scanAsync decodes it
 * on the RxJava io scheduler and hands the result to the callback on the main thread. scanQrCode
 * returns the path of a saved PNG of the blurred image, or an empty string when nothing was
 * flagged or saving failed. onFail is reported only when no bitmap was loaded or the scan threw.
 */
package app.common;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Observable;
import com.bumptech.glide.Glide;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.request.target.CustomTarget;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.renderscript.RSRuntimeException;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanFrame;
import com.huawei.hms.ml.scan.HmsScanFrameOptions;
import com.syravio.base.MainApp;

import app.common.blur.RenderScriptBlur;
import app.common.blur.SoftwareBlur;


import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import timber.log.Timber;

/**
 * 二维码扫描与模糊处理
 */
public class QrCodeBlurHelper {

    public static volatile QrCodeBlurHelper instance;

    public static QrCodeBlurHelper getInstance() {
        if (instance == null) {
            synchronized (QrCodeBlurHelper.class) {
                if (instance == null) {
                    instance = new QrCodeBlurHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 扫描结果回调
     */
    public interface ScanCallback {
        void onFail();

        void onResult(String file);

    }


    /**
     * 加载图片并异步扫描二维码
     */
    public void loadAndScan(Object mediaPath, ScanCallback scanCallback) {
        loadBitmap(mediaPath, bitmap -> {
            scanOrFail(scanCallback, bitmap);
        });
    }

    /**
     * A null bitmap comes from a null path or a failed Glide load and is reported as onFail
     * without scanning.
     */
    public final void scanOrFail(ScanCallback scanCallback, Bitmap bitmap) {
        if (bitmap == null) {
            if (scanCallback != null) {
                scanCallback.onFail();
            }
        } else {
            scanAsync(bitmap, scanCallback);
        }
    }


    public final void scanAsync(Bitmap bitmap, ScanCallback scanCallback) {
        Observable.just(bitmap)
                .subscribeOn(Schedulers.io())
                .map(
                        given -> {
                            // Runs the blocking HMS decode and the file write off the main thread.
                            return scanQrCode(given);
                        }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(given -> {
                    if (scanCallback != null) {
                        // An empty string here means the scan finished but nothing was blurred or
                        // saved, which is different from onFail.
                        scanCallback.onResult(given);
                    }
                }, error -> {
                    Timber.e(error);
                    if (scanCallback != null) {
                        scanCallback.onFail();
                    }
                });
    }

    /**
     * Bitmap 回调
     */
    public interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }

    /**
     * 使用 Glide 异步加载原图到 Bitmap
     */
    public final void loadBitmap(Object mediaPath, BitmapCallback callback) {
        if (callback == null) return;
        if (mediaPath == null) {
            callback.onBitmap(null);
            return;
        }
        // Turns off memory and disk caching and requests the original size (Glide's SIZE_ORIGINAL
        // is Integer.MIN_VALUE), so the scan sees full-resolution pixels.
        Glide.with(MainApp.getInstance()).asBitmap()
                .load(mediaPath)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(Integer.MIN_VALUE)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition transition) {
                        if (callback != null) callback.onBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // 不需要特殊处理
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // A failed load still calls the callback, with null, so scanOrFail can
                        // report onFail.
                        if (callback != null) callback.onBitmap(null);
                    }
                });
    }

    /**
     * 扫描图片中的二维码，若包含二维码则模糊处理二维码区域并返回处理后图片路径。
     *
     * @return 处理后的图片本地路径，未检测到二维码或保存失败则返回空字符串
     */
    public final String scanQrCode(Bitmap bitmap) {

        // 1. 构建扫描帧（图片模式）
        // 若传入已加载的 Bitmap，用 HmsScanFrame(Bitmap) 构造
        HmsScanFrame frame = new HmsScanFrame(bitmap);


        // 2. 构建扫码选项（多码模式）
        HmsScanFrameOptions options = new HmsScanFrameOptions.Creator()
                .setMultiMode(true)
                .setParseResult(false)
                .setPhotoMode(true)
                .create();

        boolean qr = false;

        // 3. 执行扫描
        HmsScan[] results = ScanUtil.decode(MainApp.getInstance(), frame, options).getHmsScans();

        if (results != null && results.length > 0) {
            // 模糊处理 QR 码区域
            List<Rect> qrRects = new ArrayList<>();
            for (int i = 0; i < results.length; i++) {
                String originalValue = results[i].getOriginalValue();
                // Only codes whose raw value gets a non-empty tip are blurred; the others are left
                // as they are.
                String temp = DangerTextChecker.getInstance().getQrCodeTip(originalValue);
                // 安全tips
                if (!TextUtils.isEmpty(temp)) {
                    qrRects.add(results[i].getBorderRect());
                }
            }

            if (!qrRects.isEmpty()) {
                bitmap = blurRegions(bitmap, qrRects);
                // qr is set only when at least one region was blurred, so images without flagged
                // codes are never written to disk.
                qr = true;
            }

        }

        // 保存 Bitmap 到本地文件
        String result = "";
        if (qr) {
            String path = io.rong.common.FileUtils.getMediaDownloadDir(MainApp.getInstance(), "image");
            FileUtils.createOrExistsDir(path);
            // The name uses the current millisecond time, so two saves in the same millisecond
            // would use the same path.
            String localPath = path + File.separator + "rong_image_" + System.currentTimeMillis() + ".png";
            if (ImageUtils.save(bitmap, localPath, Bitmap.CompressFormat.PNG, 100, true)) {
                result = localPath;
            }
        }
        return result;
    }


    public final Bitmap blurRegions(Bitmap src, List<Rect> regions) {
        if (src == null || regions == null || regions.isEmpty()) return src;
        try {
            // Blurs only the listed rectangles with radius 25; if RenderScript throws
            // RSRuntimeException, the software blur with the same radius and regions is used
            // instead.
            return RenderScriptBlur.blur(MainApp.getInstance(), src, 25, regions);
        } catch (RSRuntimeException e) {
            return SoftwareBlur.blur(src, 25, false, regions);
        }
    }


}
