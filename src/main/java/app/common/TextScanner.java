/*
 * Loads an image through Glide at its original size and runs either ML Kit text recognition or HMS
 * Scan Kit barcode scanning on it. loadAndScan first recognises text and passes the
 * whitespace-stripped result to DangerTextChecker.matchImageText. If that gives nothing, or
 * recognition fails, it falls back to scanning codes and reports what getQrCodeTip returns.
 * loadAndDecode scans codes only and hands their raw contents to the caller. The ML Kit recognizer
 * is created lazily, shared between calls and closed by release.
 */
package app.common;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.bumptech.glide.request.transition.Transition;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Observable;
import com.bumptech.glide.Glide;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.request.target.CustomTarget;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanFrame;
import com.huawei.hms.ml.scan.HmsScanFrameOptions;
import com.syravio.base.MainApp;

import timber.log.Timber;

/**
 * 图片文字识别扫描管理类
 */
public class TextScanner {
    public static volatile TextScanner instance;
    /**
     * Built on demand under lock. After release sets it to null, the next getRecognizer call
     * creates a new client.
     */
    public volatile TextRecognizer recognizer = null;
    public final Object lock = new Object();

    public static TextScanner getInstance() {
        if (instance == null) {
            synchronized (TextScanner.class) {
                if (instance == null) {
                    instance = new TextScanner();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片，并执行扫码或文字识别
     * 使用MLKit识别文字
     */
    public void loadAndScan(Object model, ResultCallback callback) {
        loadBitmap(model, image -> recognizeWithFallback(callback, image));
    }

    /**
     * 先进行文字识别，如果识别不到，再进行二维码扫描
     */
    public final void recognizeWithFallback(final ResultCallback callback, final InputImage image) {
        // An image that failed to load gives onResult(null) without trying either recognition or
        // scanning.
        if (image == null) {
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }
        recognizeText(image, new CodeCallback() {
            @Override
            public void onCodes(String... codes) {
                // All recognised pieces are joined and every whitespace character removed. For
                // example "AB 12\nC" becomes "AB12C". No text gives "".
                String code = "";
                if (codes != null && codes.length > 0) {
                    StringBuilder codesBuilder = new StringBuilder();
                    for (String item : codes) {
                        codesBuilder.append(item);
                    }
                    code = codesBuilder.toString().replaceAll("\\s+", "");
                }
                // A non-empty match is the final result. An empty or null match falls through to
                // the barcode scan.
                String s = DangerTextChecker.getInstance().matchImageText(code);

                if (!TextUtils.isEmpty(s)) {
                    if (callback != null) {
                        callback.onResult(s);
                    }
                } else {
                    retryScan(TextScanner.this, image, callback);
                }
            }

            @Override
            public void onFail() {
                retryScan(TextScanner.this, image, callback);
            }
        });
    }

    /**
     * 执行二维码/条形码扫描
     */
    public void loadAndDecode(Object model, CodeCallback callback) {
        loadBitmap(model, image -> onBitmapReady(callback, image));
    }

    /**
     * Bitmap加载完成后的处理
     */
    public final void onBitmapReady(CodeCallback callback, InputImage image) {
        decodeBarcode(image, callback);
    }

    /**
     * 按原尺寸加载Bitmap
     *
     * @param model   图片路径
     * @param callback Bitmap加载情况回调（包括成功与失败）
     */
    public final void loadBitmap(Object model, final BitmapCallback callback) {
        // Without a callback nothing is loaded, since no one could receive the image.
        if (callback == null) {
            return;
        }
        if (model == null) {
            callback.onBitmap(null);
            return;
        }
        Glide.with(MainApp.getInstance()).asBitmap().load(model)
                .override(Integer.MIN_VALUE).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onBitmap(null);
                        }
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition transition) {
                        if (callback != null) {
                            // Rotation 0 passes the bitmap to ML Kit as it is, with no turn
                            // applied.
                            InputImage image = InputImage.fromBitmap(resource, 0);
                            callback.onBitmap(image);
                        }
                    }
                });
    }

    /**
     * 图片扫描二维码
     *
     * @param callback   解码结果回调
     */
    public final void decodeBarcode(final InputImage image, final CodeCallback callback) {
        // A picture that failed to load comes as null, which Observable.just refuses.
        if (image == null) {
            if (callback != null) callback.onFail();
            return;
        }
        Observable.just(image)
                .subscribeOn(Schedulers.io())
                .map(source -> {
                    // Multi mode returns every code found in the picture, and parse result off
                    // keeps each raw value. This uses the captured image, which is the same object
                    // the chain emitted.
                    HmsScanFrame scanFrame = new HmsScanFrame(image.getBitmapInternal());
                    HmsScanFrameOptions frameOptions = new HmsScanFrameOptions.Creator()
                            .setMultiMode(true)
                            .setParseResult(false)
                            .setPhotoMode(true)
                            .create();
                    HmsScan[] hmsScans = ScanUtil.decode(MainApp.getInstance(), scanFrame, frameOptions).getHmsScans();
                    // A null scan result becomes an empty array, so onCodes gets a zero-length
                    // array rather than null.
                    String[] contents = new String[hmsScans != null ? hmsScans.length : 0];
                    if (hmsScans != null && hmsScans.length > 0) {
                        for (int i = 0; i < hmsScans.length; i++) {
                            contents[i] = hmsScans[i].getOriginalValue();
                        }
                    }
                    return contents;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (callback != null) {
                        callback.onCodes(result);
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    if (callback != null) {
                        callback.onFail();
                    }
                });
    }

    /**
     * 识别图片的文字
     */
    public final void recognizeText(InputImage image, final CodeCallback callback) {
        if (callback == null) {
            return;
        }
        if (image == null) {
            callback.onFail();
            return;
        }
        TextRecognizer recognizer = getRecognizer();
        if (recognizer == null) {
            callback.onFail();
            return;
        }
        // The whole recognised text arrives as one string. Task listeners added without an
        // executor run on the main thread.
        recognizer.process(image)
                .addOnSuccessListener(visionText -> callback.onCodes(visionText.getText()))
                .addOnFailureListener(e -> {
                    Timber.e(e);
                    callback.onFail();
                });
    }


    /**
     * 获取文字识别器
     */
    public final TextRecognizer getRecognizer() {
        // Double-checked creation on the same lock that release uses, so creation and closing do
        // not interleave.
        if (recognizer == null) {
            synchronized (lock) {
                if (recognizer == null) {
                    recognizer = TextRecognition.getClient(new TextRecognizerOptions.Builder().build());
                }
            }
        }
        return recognizer;
    }

    /**
     * 释放识别器
     */
    public void release() {
        // After closing, the field is set to null so a later scan builds a fresh client instead of
        // reusing a closed one.
        synchronized (lock) {
            if (recognizer != null) {
                recognizer.close();
                recognizer = null;
            }
        }
    }

    public interface ResultCallback {

        void onResult(String text);

    }

    public interface BitmapCallback {

        void onBitmap(InputImage image);

    }

    /**
     * 识别结果回调
     */
    public interface CodeCallback {

        void onCodes(String... codes);

        void onFail();

    }

    /**
     * Static bridge used by the anonymous callbacks in recognizeWithFallback to start the barcode
     * fallback on the given scanner.
     */
    public static void retryScan(TextScanner scanner, InputImage image, ResultCallback callback) {
        scanner.scanCode(image, callback);
    }

    public final void scanCode(final InputImage image, final ResultCallback callback) {
        decodeBarcode(image, new CodeCallback() {
            @Override
            public void onCodes(String... codes) {
                String code = "";
                if (codes != null && codes.length > 0) {
                    StringBuilder codesBuilder = new StringBuilder();
                    for (String item : codes) {
                        codesBuilder.append(item);
                    }
                    code = codesBuilder.toString().replaceAll("\\s+", "");
                }
                // Whatever getQrCodeTip returns, even empty, is passed on. A failed scan reports
                // null instead.
                String s = DangerTextChecker.getInstance().getQrCodeTip(code);
                if (callback != null) {
                    callback.onResult(s);
                }
            }

            @Override
            public void onFail() {
                if (callback != null) {
                    callback.onResult(null);
                }
            }
        });
    }
}
