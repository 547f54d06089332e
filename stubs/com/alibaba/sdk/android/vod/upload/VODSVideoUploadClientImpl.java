/*
 * Stand-in for the Aliyun short-video upload SDK (com.alibaba.sdk.android.vod / com.aliyun.vod), which no registry serves.
 * Uploads the video and its cover to the storage server that the setting "syravio.storage.url"
 * names (a system property; the backend stand-in serves it), by HTTP PUT with the STS security token,
 * on a worker thread, and reports the video id and the cover's address on the main thread.
 */
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

public class VODSVideoUploadClientImpl implements VODSVideoUploadClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean initialized;

    public VODSVideoUploadClientImpl(Context context) { }

    @Override
    public void init() { initialized = true; }

    @Override
    public void setRegion(String region) { }

    @Override
    public void uploadWithVideoAndImg(VodSessionCreateInfo info, VODSVideoUploadCallback callback) {
        String base = System.getProperty("syravio.storage.url");
        if (!initialized || base == null || info.getVideoPath() == null) {
            callback.onUploadFailed("NotInitialized", "no upload server");
            return;
        }
        if (info.getAccessKeyId() == null || info.getSecurityToken() == null) {
            handler.post(callback::onSTSTokenExpried);
            return;
        }
        new Thread(() -> {
            try {
                String videoId = "vod-" + UUID.randomUUID();
                put(base + "/vod/" + videoId + ".mp4", new File(info.getVideoPath()), info.getSecurityToken());
                String cover = info.getImagePath() == null ? "" : put(base + "/vod/" + videoId + ".jpg", new File(info.getImagePath()), info.getSecurityToken());
                handler.post(() -> callback.onUploadSucceed(videoId, cover));
            } catch (IOException e) {
                handler.post(() -> callback.onUploadFailed("UploadFailed", e.getMessage()));
            }
        }).start();
    }

    private static String put(String url, File file, String securityToken) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        connection.setRequestProperty("x-oss-security-token", securityToken);
        try (OutputStream out = connection.getOutputStream(); InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        if (connection.getResponseCode() / 100 != 2) throw new IOException("HTTP " + connection.getResponseCode());
        return url;
    }
}
