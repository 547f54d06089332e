/*
 * Stand-in for the Alibaba NUI speech SDK (com.alibaba.idst.nui), which no registry serves.
 * Recognition runs on the maker's speech gateway, an outside server that can't be had here. The
 * engine opens and closes the app's audio source and reads what it records, then reports that the
 * gateway can't be reached (EVENT_ASR_ERROR).
 */
package com.alibaba.idst.nui;

import android.os.Handler;
import android.os.Looper;

public class NativeNui {
    public static final int SUCCESS = 0;
    public static final int ERROR_GATEWAY_UNREACHABLE = 240999;
    private static final NativeNui INSTANCE = new NativeNui();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private INativeNuiCallback callback;
    private boolean inDialog;

    public static NativeNui GetInstance() { return INSTANCE; }

    public int initialize(INativeNuiCallback callback, String parameters, Constants.LogLevel level, boolean saveLog) {
        this.callback = callback;
        return SUCCESS;
    }

    public int setParams(String params) { return callback == null ? -1 : SUCCESS; }

    public int startDialog(Constants.VadMode mode, String dialogParams) {
        if (callback == null || inDialog) return -1;
        inDialog = true;
        handler.post(() -> {
            callback.onNuiAudioStateChanged(Constants.AudioState.STATE_OPEN);
            byte[] buffer = new byte[640];
            callback.onNuiNeedAudioData(buffer, buffer.length);
            finish(Constants.NuiEvent.EVENT_ASR_ERROR, ERROR_GATEWAY_UNREACHABLE);
        });
        return SUCCESS;
    }

    public int stopDialog() {
        if (inDialog) finish(Constants.NuiEvent.EVENT_ASR_ERROR, ERROR_GATEWAY_UNREACHABLE);
        return SUCCESS;
    }

    public int cancelDialog() {
        if (inDialog) {
            inDialog = false;
            callback.onNuiAudioStateChanged(Constants.AudioState.STATE_CLOSE);
        }
        return SUCCESS;
    }

    public int release() {
        cancelDialog();
        callback = null;
        return SUCCESS;
    }

    private void finish(Constants.NuiEvent event, int code) {
        if (!inDialog) return;
        inDialog = false;
        callback.onNuiAudioStateChanged(Constants.AudioState.STATE_CLOSE);
        callback.onNuiEventCallback(event, code, 0, null, null);
    }
}
