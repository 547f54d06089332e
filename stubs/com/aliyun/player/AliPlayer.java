/*
 * Stand-in for the Aliyun player SDK (com.aliyun.player), which no registry serves.
 * Video playback is a device this stand-in doesn't drive: the player keeps its state (source,
 * surface, position, mute, prepared/started/paused/stopped) and reports the start of rendering.
 */
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

public class AliPlayer implements IPlayer {
    public enum State { IDLE, PREPARED, STARTED, PAUSED, STOPPED, RELEASED }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerConfig config = new PlayerConfig();
    private UrlSource source;
    private Surface surface;
    private State state = State.IDLE;
    private long position;
    private boolean mute;
    private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
    private OnCompletionListener completionListener;
    private OnInfoListener infoListener;
    private OnRenderingStartListener renderingStartListener;
    private OnLoadingStatusListener loadingStatusListener;

    public PlayerConfig getConfig() { return config; }
    public void setConfig(PlayerConfig config) { this.config = config; }
    public void setDataSource(UrlSource source) { this.source = source; }
    public void setSurface(Surface surface) { this.surface = surface; }
    public void surfaceChanged() { }
    public void setMute(boolean mute) { this.mute = mute; }
    public void setScaleMode(ScaleMode mode) { this.scaleMode = mode; }
    public MediaInfo getMediaInfo() { return new MediaInfo(); }
    public State getState() { return state; }

    public void prepare() {
        if (source != null) state = State.PREPARED;
    }

    public void start() {
        if (state == State.IDLE || state == State.RELEASED) return;
        state = State.STARTED;
        handler.post(() -> {
            if (renderingStartListener != null) renderingStartListener.onRenderingStart();
            if (infoListener != null) infoListener.onInfo(new InfoBean(InfoCode.CurrentPosition, position));
        });
    }

    public void pause() {
        if (state == State.STARTED) state = State.PAUSED;
    }

    public void stop() {
        if (state != State.RELEASED) state = State.STOPPED;
    }

    public void seekTo(long position) { this.position = position; }

    public void seekTo(long position, SeekMode mode) { this.position = position; }

    public void release() {
        state = State.RELEASED;
        handler.removeCallbacksAndMessages(null);
    }

    public void setOnCompletionListener(OnCompletionListener listener) { completionListener = listener; }
    public void setOnInfoListener(OnInfoListener listener) { infoListener = listener; }
    public void setOnRenderingStartListener(OnRenderingStartListener listener) { renderingStartListener = listener; }
    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) { loadingStatusListener = listener; }
}
