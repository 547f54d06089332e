/*
 * Prepares and runs video compression for upload. compressVideo validates its arguments and asks
 * buildCompressFormat for a target video format, where null means the source needs no compression
 * or could not be read. Otherwise it transcodes with LiTr's MediaTransformer, using that format
 * plus the fixed AAC format from createAacFormat. buildCompressFormat reads the source's
 * dimensions and frame rate, derives an even-sized scaled resolution, a bitrate and a frame rate,
 * and chooses HEVC when an encoder reports support for that size and rate, AVC otherwise. The
 * callback gets destPath only on successful completion and null in every other handled case.
 */
package app.common;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.List;
import java.util.UUID;

import com.linkedin.android.litr.MediaTransformer;
import com.linkedin.android.litr.TransformationListener;

import timber.log.Timber;

public abstract class MediaUtils {
    /**
     * Exact, case-sensitive linear match; null or empty input gives false.
     */
    public static boolean containsString(String[] types, String desiredType) {
        if (types == null || types.length == 0 || desiredType == null)
            return false;

        for (String type : types)
            if (desiredType.equals(type))
                return true;

        return false;
    }

    public static int makeEven(int value) {
        // Odd values drop by one, for example 721 becomes 720.
        return (value % 2 == 0) ? value : (value - 1);
    }

    public static MediaFormat createAacFormat() {
        // Audio target for compressVideo: 44.1 kHz stereo AAC-LC at 96 kbit/s.
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC); // AAC-LC
        format.setInteger(MediaFormat.KEY_BIT_RATE, 96 * 1000);
        return format;
    }

    public static int selectColorFormat(String mimeType) {
        // Only the first encoder that lists mimeType is examined, because the loop returns on it.
        // Its surface format is returned if listed, otherwise its first listed format; when no
        // encoder matches, the result is the surface format.
        MediaCodecList codecList = new MediaCodecList(MediaCodecList.ALL_CODECS);

        // iterate through all codecs
        for (MediaCodecInfo codecInfo : codecList.getCodecInfos()) {

            // find codec supporting the desired mime type
            if (!codecInfo.isEncoder() ||
                    !containsString(codecInfo.getSupportedTypes(), mimeType))
                continue;

            MediaCodecInfo.CodecCapabilities capabilities =
                    codecInfo.getCapabilitiesForType(mimeType);

            // iterate through all color formats supported by that codec
            for (Integer colorFormat : capabilities.colorFormats)
                if (colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
                    return colorFormat;

            // use first codec color format as default
            return capabilities.colorFormats[0];
        }

        // we didn't find suitable color format,
        // default to COLOR_FormatSurface
        return MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;
    }

    // 针对上传用途的压缩参数（可直接用于 transcode）
    public static MediaFormat buildCompressFormat(String videoPath) {
        // Returns null for an empty path, for a source that needs no compression, or after logging
        // any exception.
        if (TextUtils.isEmpty(videoPath)) return null;
        try {
            android.media.MediaMetadataRetriever r = new android.media.MediaMetadataRetriever();
            int srcWidth;
            int srcHeight;
            float srcFps;
            try {
                r.setDataSource(videoPath);
                // A missing or unparsable width or height becomes 0; a missing capture frame rate
                // falls back to 30.
                srcWidth = parseIntOr(r.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH), 0);
                srcHeight = parseIntOr(r.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT), 0);
                srcFps = parseFloatOr(r.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE), 30f);
            } finally {
                // The retriever is released in the finally block even if reading the metadata
                // fails.
                r.release();
            }

            // 只有需要压缩时才返回格式
            File file = new File(videoPath);
            long sizeBytes = file.length();
            int maxEdgeLimit = 1280;
            int minEdgeLimit = 720;
            int sizeLimitBytes = 2 * 1024 * 1024; // 2MB
            // Compression is skipped only when all three limits hold. For example, a 1280x720 file
            // of 3 MB is still transcoded, at scale 1, with a new bitrate.
            if (Math.max(srcWidth, srcHeight) <= maxEdgeLimit && Math.min(srcWidth, srcHeight) <= minEdgeLimit && sizeBytes <= sizeLimitBytes) {
                return null; // 无需压缩
            }

            // Clamps to 15..30 fps: 60 becomes 30, 10 becomes 15, and the fallback 30 stays 30.
            int targetFps = Math.max(15, Math.min(30, Math.round(srcFps)));
            // The long edge is scaled against 1280 and the short edge against 720, never upscaled.
            // For example, 1920x1080 gives a scale of 0.667 and a 1280x720 target.
            float scale = Math.min(1f, Math.min((float) maxEdgeLimit / Math.max(srcWidth, srcHeight), (float) minEdgeLimit / Math.min(srcWidth, srcHeight)));
            // Each side is scaled, rounded, then made even. For example, 1000x750 gives scale
            // min(1, 1280/1000, 720/750) = 0.96 and a 960x720 target.
            int targetW = makeEven(Math.round(srcWidth * scale));
            int targetH = makeEven(Math.round(srcHeight * scale));
            // Since the target never exceeds 1280 by 720 pixels, this estimate is at most 921600 *
            // 0.5 = 460800, so the clamp below yields 800000.
            int calcBitrate = (int) (targetW * targetH * 0.5f); // 按像素数的一半估算码率
            // 码率限制在 800kbps ~ 1.5Mbps
            int minBitrate = 800_000;
            int maxBitrate = 1_500_000;
            int targetBitrate = Math.max(minBitrate, Math.min(maxBitrate, calcBitrate));

            // 首选 HEVC（若设备支持），否则回退到 AVC
            boolean useHevc = isHevcSupported(targetW, targetH, targetFps);
            // HEVC is used only when some encoder accepts both this exact size and this frame
            // rate.
            String mime = useHevc ? MediaFormat.MIMETYPE_VIDEO_HEVC : MediaFormat.MIMETYPE_VIDEO_AVC;

            MediaFormat format = MediaFormat.createVideoFormat(mime, targetW, targetH);
            // 选择编码器支持的颜色格式
            int colorFormat = MediaUtils.selectColorFormat(mime);
            // The color format comes from the first encoder listed for the chosen type.
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
            format.setInteger(MediaFormat.KEY_BIT_RATE, targetBitrate);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, targetFps);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 2); // I 帧间隔 2 秒
            // Constant bitrate, with a key frame every 2 seconds.
            format.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
            // 设置 profile 与 level
            if (useHevc) {
                // HEVC targets Main profile at Level 4; AVC targets High profile at Level 4.
                format.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.HEVCProfileMain);
                format.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel4);
            } else {
                format.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileHigh);
                format.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.AVCLevel4);
            }
            // 设置 QP 范围
            if (supportsQpControl()) {
                // supportsQpControl returns true, so these QP keys are always set.
                format.setInteger("rc-qp-min", 20);
                format.setInteger("rc-qp-max", 40);
                format.setInteger("rc-qp-i", 24); // I 帧 QP
            }
            return format;
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    /**
     * Scans every encoder for an HEVC type and returns true on the first one whose video
     * capabilities accept both the size and the frame rate. An exception from one encoder, such as
     * getSupportedFrameRatesFor rejecting the size, is logged and the scan continues.
     */
    public static boolean isHevcSupported(int width, int height, int fps) {
        MediaCodecList codecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
        for (MediaCodecInfo codecInfo : codecList.getCodecInfos()) {
            if (!codecInfo.isEncoder()) continue;
            for (String type : codecInfo.getSupportedTypes()) {
                if (!MediaFormat.MIMETYPE_VIDEO_HEVC.equalsIgnoreCase(type)) continue;
                try {
                    MediaCodecInfo.CodecCapabilities caps = codecInfo.getCapabilitiesForType(type);
                    if (caps == null) continue;
                    MediaCodecInfo.VideoCapabilities video = caps.getVideoCapabilities();
                    if (video == null) continue;
                    boolean sizeOk = video.isSizeSupported(width, height);
                    boolean fpsOk = video.getSupportedFrameRatesFor(width, height).contains((double) fps);
                    if (sizeOk && fpsOk) {
                        Timber.d("HEVC supported");
                        return true;
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        }
        return false;
    }

    public static boolean supportsQpControl() {
        // Constant; buildCompressFormat sets its QP keys whenever this is true.
        return true;
    }

    /**
     * A null or unparsable value gives d; for example, "29.97" parses to 29.97f and "abc" gives d.
     */
    public static float parseFloatOr(String s, float d) {
        try {
            return s == null ? d : Float.parseFloat(s);
        } catch (Exception e) {
            return d;
        }
    }

    public static int parseIntOr(String s, int d) {
        // A null or unparsable value, including a decimal such as "29.97", gives d.
        try {
            return s == null ? d : Integer.parseInt(s);
        } catch (Exception e) {
            return d;
        }
    }

    public interface OnFinishListener {
        /**
         * Receives the compressed file's path, or null when there is no compressed output.
         */
        void onFinish(String videoUrl);
    }

    /**
     * callback may be null. When compression is not needed, the callback gets null rather than
     * srcPath.
     */
    public static void compressVideo(Context context, String srcPath, String destPath, OnFinishListener callback) {
        if (context == null || TextUtils.isEmpty(srcPath) || TextUtils.isEmpty(destPath)) {
            if (callback != null)
                callback.onFinish(null);
            return;
        }
        // 构造压缩格式；返回 null 表示无需压缩
        MediaFormat compress = buildCompressFormat(srcPath);
        if (compress == null) {
            if (callback != null) {
                callback.onFinish(null);
            }
            return;
        }
        MediaTransformer transcoder = new MediaTransformer(context);
        // A random id names this transformation request; a new transformer is made per call and
        // released in each terminal listener method.
        String uuid = UUID.randomUUID().toString();
        MediaFormat audio = MediaUtils.createAacFormat();
        // The final null leaves the transformation options at the library's defaults.
        transcoder.transform(uuid, Uri.fromFile(new File(srcPath)), destPath, compress, audio, new TransformationListener() {
            @Override
            public void onError(String id, Throwable exception, List failureMessages) {
                Timber.e("视频压缩失败");
                Timber.e(exception);
                // Reports a fixed, generic throwable to crash reporting; the real exception is
                // only logged.
                CrashReport.postCatchedException(new Throwable("Video Compress Error"));
                if (callback != null) {
                    callback.onFinish(null);
                }
                // On failure, or on cancellation below, the partially written output file is
                // deleted before the transformer is released.
                FileUtils.delete(destPath);
                transcoder.release();
            }

            @Override
            public void onProgress(String id, float progress) {
            }

            @Override
            public void onCompleted(String id, List successMessages) {
                Timber.e("视频压缩成功");
                if (callback != null) {
                    callback.onFinish(destPath);
                }
                transcoder.release();
            }

            @Override
            public void onCancelled(String id, List cancelledMessages) {
                if (callback != null) {
                    callback.onFinish(null);
                }
                FileUtils.delete(destPath);
                transcoder.release();
            }

            @Override
            public void onStarted(String id) {
            }
        }, null);
    }
}
