package download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 一个下载任务：后台线程用 OkHttp 把 URL 写到 path，进度和结果在主线程回调给监听。
 *
 * <p>id 由 URL 和保存路径算出，同一文件的任务 id 相同。暂停即取消请求，已写的部分保留但下次从头下载。</p>
 */
public class FileDownloadTask implements DownloadTask {

    public static final byte PENDING = 1;
    public static final byte CONNECTED = 2;
    public static final byte PROGRESS = 3;
    public static final byte COMPLETED = -3;
    public static final byte PAUSED = -2;
    public static final byte ERROR = -1;
    public static final byte WARN = -4;

    public final Downloader downloader;
    public final String url;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public String path;
    public DownloadListenerAdapter listener;
    public volatile byte status;
    public volatile long soFarBytes;
    public volatile long totalBytes;
    public volatile Throwable errorCause;
    public volatile Call call;
    public long startTime;

    public FileDownloadTask(Downloader downloader, String url) {
        this.downloader = downloader;
        this.url = url;
    }

    @Override
    public DownloadTask setPath(String path) {
        this.path = path;
        return this;
    }

    @Override
    public DownloadTask setHeader(DownloadListenerAdapter header) {
        this.listener = header;
        return this;
    }

    @Override
    public DownloadTask setListener(DownloadListenerAdapter listener) {
        return setHeader(listener);
    }

    @Override
    public DownloadListenerAdapter getHeader() {
        return listener;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public int getId() {
        return (url + "|" + path).hashCode();
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public boolean isPathAsDirectory() {
        return false;
    }

    @Override
    public String getFilename() {
        return path == null ? null : new File(path).getName();
    }

    @Override
    public String getTargetFilePath() {
        return path;
    }

    @Override
    public int getCallbackProgressTimes() {
        return 100;
    }

    @Override
    public int getAutoRetryTimes() {
        return 0;
    }

    @Override
    public boolean isForceReDownload() {
        return true;
    }

    @Override
    public Object getTag() {
        return null;
    }

    @Override
    public boolean isWifiRequired() {
        return false;
    }

    /**
     * 开始下载并返回任务 id；同一任务正在下载时只回调 warn。
     */
    @Override
    public int start() {
        if (isRunning()) {
            post(() -> listener.warn(this));
            return getId();
        }
        status = PENDING;
        soFarBytes = 0;
        errorCause = null;
        startTime = System.currentTimeMillis();
        downloader.register(this);
        post(() -> listener.pending(this, 0, (int) totalBytes));
        new Thread(this::run, "download-" + getId()).start();
        return getId();
    }

    public void run() {
        Call current = null;
        try {
            current = downloader.client.newCall(new Request.Builder().url(url).build());
            call = current;
            // A pause that came before the call existed had nothing to cancel.
            if (status == PAUSED) {
                current.cancel();
            }
            try (Response response = current.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("download failed: HTTP " + response.code());
                }
                totalBytes = body.contentLength();
                status = CONNECTED;
                post(() -> listener.connected(this));
                File file = new File(path);
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    long lastReport = 0;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        soFarBytes += read;
                        status = PROGRESS;
                        long now = System.currentTimeMillis();
                        // Progress is reported at most every 100 ms.
                        if (now - lastReport >= 100) {
                            lastReport = now;
                            int soFar = (int) soFarBytes, total = (int) totalBytes;
                            post(() -> listener.progress(this, soFar, total));
                        }
                    }
                }
            }
            status = COMPLETED;
            post(() -> listener.completed(this));
        } catch (Exception e) {
            // The copy loop may have written PROGRESS over PAUSED; a cancelled call is a pause.
            if (status == PAUSED || (current != null && current.isCanceled())) {
                status = PAUSED;
                int soFar = (int) soFarBytes, total = (int) totalBytes;
                post(() -> listener.paused(this, soFar, total));
            } else {
                status = ERROR;
                errorCause = e;
                post(() -> listener.error(this, e));
            }
        } finally {
            downloader.unregister(this);
        }
    }

    public void post(Runnable callback) {
        if (listener != null) {
            mainHandler.post(callback);
        }
    }

    @Override
    public boolean pause() {
        if (!isRunning()) {
            return false;
        }
        status = PAUSED;
        Call running = call;
        if (running != null) {
            running.cancel();
        }
        return true;
    }

    @Override
    public byte getStatus() {
        return status;
    }

    @Override
    public ProgressCallback getListener() {
        return this::getSpeed;
    }

    /**
     * 平均速度，KB/s。
     */
    @Override
    public int getSpeed() {
        long cost = System.currentTimeMillis() - startTime;
        return cost <= 0 ? 0 : (int) (soFarBytes / cost);
    }

    @Override
    public boolean isRunning() {
        return status == PENDING || status == CONNECTED || status == PROGRESS;
    }

    @Override
    public boolean isReused() {
        return false;
    }

    @Override
    public long getTotalBytes() {
        return totalBytes;
    }

    @Override
    public int getSofarBytes() {
        return (int) soFarBytes;
    }

    @Override
    public long getLargeSoFarBytes() {
        return soFarBytes;
    }

    @Override
    public Throwable getErrorCause() {
        return errorCause;
    }

    @Override
    public int getErrorCode() {
        return errorCause == null ? 0 : -1;
    }

    @Override
    public boolean isOver() {
        return status == COMPLETED || status == ERROR || status == PAUSED;
    }

    @Override
    public int getRetryingTimes() {
        return 0;
    }
}
