/*
 * Wraps an AliPlayer that renders into a TextureView, with play, seek, time, loading and close
 * controls. initView inflates the layout, creates and configures the player, then wires the view
 * and player callbacks; setPlayUrl stores the URL and prepares the player. isPlaying stays null
 * until the first frame renders, and taps and the pause/resume methods change it only after that.
 * Position callbacks from the player drive the seek bar and the time labels. Detaching from the
 * window releases the player, after which every playback path finds it null and does nothing.
 */
package com.syravio.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.syravio.R;
import com.syravio.widget.spinkit.SpinKitView;

public class VideoPlayerView extends RelativeLayout {

    public TextureView textureView;
    /**
     * Wraps the current SurfaceTexture; it is replaced when a new texture arrives and released
     * when the texture is destroyed.
     */
    private Surface videoSurface;
    public SeekBar seekBar;
    public ImageView closeView;
    public ImageView playView;
    public TextView currentTimeView;
    public TextView totalTimeView;
    public LinearLayout controlLayout;
    public SpinKitView loadingView;


    public AliPlayer player;
    public String playUrl;
    /**
     * Three states: null before the first frame, then true or false, flipped by taps, completion,
     * seeking and the pause/resume methods.
     */
    public Boolean isPlaying = null;

    /**
     * Called at the end of the view's own first-frame handling, after the controls and duration
     * are set.
     */
    public IPlayer.OnRenderingStartListener renderingStartListener;
    public CloseListener closeListener;
    public LongClickListener longClickListener;


    public interface CloseListener {
        void close();
    }

    public interface LongClickListener {
        void onLongClick();
    }

    public VideoPlayerView(Context context) {
        super(context);
        initView(context);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
        // Prepares straight away; an empty URL or a released player makes this a no-op.
        prepare();
    }

    //初始化预加载
    public final void prepare() {
        // Only sets the source and prepares; isPlaying is changed later, by the rendering-start
        // callback.
        if (!TextUtils.isEmpty(playUrl) && player != null) {
            player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(playUrl);
            player.setDataSource(urlSource);
            player.prepare();
        }
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public final void initView(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_video_player, this, true);
        textureView = findViewById(R.id.video_view);
        controlLayout = findViewById(R.id.video_layout);
        seekBar = findViewById(R.id.seek_bar);
        closeView = findViewById(R.id.btn_close);
        playView = findViewById(R.id.iv_play);
        currentTimeView = findViewById(R.id.tv_current_time);
        totalTimeView = findViewById(R.id.tv_total_time);
        loadingView = findViewById(R.id.loading);
        player = AliPlayerFactory.createAliPlayer(context);
        PlayerConfig config = player.getConfig();
        // User agent and referrer go into the player config before it is applied, so they are used
        // for the media requests.
        config.mUserAgent = "JiuyiApp-And 2.7.6";
        config.mReferrer = "https://app.company.example";
        player.setConfig(config);
        // Must run after the views are found and the player is created, because the listeners use
        // both.
        bindPlayerListeners();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the player when the view leaves the window, so a view that is attached again
        // cannot play.
        releasePlayer();
    }

    /**
     * 设置关闭按钮回调监听
     */
    public void setOnCloseListener(CloseListener listener) {
        closeListener = listener;
    }

    /**
     * 设置长按按钮回调
     */
    public void setOnLongClickListener(LongClickListener listener) {
        longClickListener = listener;
    }

    /**
     * 设置加载的回调
     */
    public void setOnRenderingStartListener(IPlayer.OnRenderingStartListener listener) {
        renderingStartListener = listener;
    }

    /**
     * 暂停播放
     */
    public void pausePlayback() {
        // The player is paused in any case, but the flag and icon change only after the first
        // frame has rendered.
        if (!TextUtils.isEmpty(playUrl) && player != null) {
            player.pause();
            if (isPlaying != null) {
                isPlaying = false;
                playView.setImageResource(com.syravio.R.drawable.rc_icon_video_play);
            }
        }
    }

    /**
     * 开始播放
     */
    public void resumePlayback() {
        if (!TextUtils.isEmpty(playUrl) && player != null) {
            player.start();
            if (isPlaying != null) {
                isPlaying = true;
                playView.setImageDrawable(null);
            }
        }
        // The close button is shown on every call, even when there is no URL or player.
        if (closeView != null) {
            closeView.setVisibility(VISIBLE);
        }
    }

    /**
     * 释放播放器
     */
    public void releasePlayer() {
        // Order: stop, detach the surface, release, then drop the reference so every later null
        // check skips playback.
        if (player != null) {
            player.stop();
            player.setSurface(null);
            player.release();
            player = null;
        }
        // The view reference is cleared, so bindPlayerListeners must not run again on this
        // instance.
        textureView = null;
    }

    public final void bindPlayerListeners() {
        closeView.setOnClickListener(v -> {
            if (closeListener != null) {
                closeListener.close();
            }
        });

        playView.setOnLongClickListener(v -> {
            if (longClickListener != null) {
                longClickListener.onLongClick();
            }
            return true;
        });

        //点击播放暂停按钮
        playView.setOnClickListener(v -> {
            // Taps before the first frame or after release are ignored.
            if (isPlaying == null || player == null) {
                return;
            }
            if (isPlaying) {
                player.pause();
                playView.setImageResource(com.syravio.R.drawable.rc_icon_video_play);
            } else {
                // A seek bar at its max means the end was reached: for example progress 60000 of
                // 60000 seeks to 0 and resets the label before restarting.
                if (seekBar.getProgress() == seekBar.getMax()) {
                    player.seekTo(0);
                    setCurrentProgress(0);
                }
                player.start();
                playView.setImageDrawable(null);
            }
            // The flag flips after the action, so it matches the state the player was just put in.
            isPlaying = !isPlaying;
        });

        player.setOnRenderingStartListener(() -> {
            isPlaying = true;
            controlLayout.setVisibility(VISIBLE);
            // The duration in milliseconds becomes the seek bar max, so progress values are
            // milliseconds too.
            seekBar.setMax((int) player.getMediaInfo().getDuration());
            totalTimeView.setText(formatTime(player.getMediaInfo().getDuration()));

            if (renderingStartListener != null) renderingStartListener.onRenderingStart();
        });

        //视频播放完成
        player.setOnCompletionListener(() -> {
            // The seek bar stays where the last position update left it; if that was its max, the
            // next tap starts again from 0.
            isPlaying = false;
            playView.setImageResource(com.syravio.R.drawable.rc_icon_video_play);
        });

        //加载开始和结束
        player.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                loadingView.setVisibility(VISIBLE);
            }

            @Override
            public void onLoadingProgress(int percent, float netSpeed) {

            }

            @Override
            public void onLoadingEnd() {
                loadingView.setVisibility(GONE);
            }
        });

        // Extra values are milliseconds on the same scale as the seek bar max set at first frame.
        player.setOnInfoListener(bean -> {
            if (bean.getCode() == InfoCode.AutoPlayStart) {
                seekBar.setVisibility(View.VISIBLE);
            } else if (bean.getCode() == InfoCode.BufferedPosition) {
                //当前缓冲的位置
                seekBar.setSecondaryProgress((int) bean.getExtraValue());
            } else if (bean.getCode() == InfoCode.CurrentPosition) {
                //当前播放的位置
                setCurrentProgress(bean.getExtraValue());
            }
        });

        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                if (player != null) {
                    // The previous Surface is released before a new one wraps the fresh texture,
                    // so only one Surface is held at a time.
                    if (videoSurface != null) videoSurface.release();
                    videoSurface = new Surface(surfaceTexture);
                    player.setSurface(videoSurface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
                if (player != null) {
                    player.surfaceChanged();
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                if (player != null) {
                    player.setSurface(null);
                }
                if (videoSurface != null) {
                    videoSurface.release();
                    videoSurface = null;
                }
                // Returning true lets the TextureView release the SurfaceTexture itself once this
                // callback returns.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

            }
        });


        SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // While dragging, only the label and bar follow the finger; the player seeks once,
                // on release.
                if (fromUser) {
                    setCurrentProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (player != null) {
                    // Accurate mode seeks to the exact millisecond, and a paused player is
                    // restarted after the seek.
                    player.seekTo(seekBar.getProgress(), IPlayer.SeekMode.Accurate);

                    if (!isPlaying) {
                        player.start();
                        playView.setImageDrawable(null);
                        isPlaying = true;
                    }
                }
            }
        };
        seekBar.setOnSeekBarChangeListener(seekBarChangeListener);
    }

    private void setCurrentProgress(long progress) {
        // Sets the bar and the label together so they never show different positions.
        seekBar.setProgress((int) progress);
        currentTimeView.setText(formatTime(progress));
    }

    /**
     * Turns milliseconds into "MM:SS", or "HH:MM:SS" once there is at least one hour: 3,725,000 ms
     * gives "01:02:05" and 65,000 gives "01:05". Hours above 9 print unpadded, and zero or
     * negative parts print as "00".
     */
    public static String formatTime(long time) {
        int second = (int) (time / 1000) % 60;
        int minute = (int) (time / 1000) / 60 % 60;
        int hour = (int) (time / 1000) / 3600;
        StringBuilder stringBuffer = new StringBuilder("");
        if (hour > 9) {
            stringBuffer.append(hour).append(":");
        } else if (hour > 0) {
            stringBuffer.append("0").append(hour).append(":");
        }
        if (minute > 9) {
            stringBuffer.append(minute).append(":");
        } else if (minute > 0) {
            stringBuffer.append("0").append(minute).append(":");
        } else {
            stringBuffer.append("00").append(":");
        }
        if (second > 9) {
            stringBuffer.append(second);
        } else if (second > 0) {
            stringBuffer.append("0").append(second);
        } else {
            stringBuffer.append("00");
        }
        return stringBuffer.toString();
    }

}
