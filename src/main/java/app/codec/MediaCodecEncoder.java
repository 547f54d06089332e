/*
 * Adapts an Android MediaCodec encoder to VideoEncoder. init fills in missing video defaults and
 * obtains a configured encoder from LiTr's CodecUtils. start, stop and release are guarded by
 * flags, so repeating any of them does nothing. The expected order is init, start, frame exchange,
 * stop and release. Every output frame shares the single bufferInfo that dequeueOutputFrame fills,
 * so call getOutputFrame right after the dequeue that produced its index.
 */
package app.codec;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

import java.nio.ByteBuffer;

import com.linkedin.android.litr.exception.TrackTranscoderException;
import com.linkedin.android.litr.utils.CodecUtils;

public class MediaCodecEncoder implements VideoEncoder{

    public MediaCodec codec;
    public boolean started;
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    /**
     * This starts as true, so calling release() before a successful init skips the null codec.
     */
    public boolean released = true;

    public final void startCodec() {
        if (!started) {
            codec.start();
            started = true;
        }
    }

    @Override
    public String getName() throws TrackTranscoderException {
        try{
            return codec.getName();
        }catch (IllegalStateException e){
            throw new TrackTranscoderException(TrackTranscoderException.Error.CODEC_IN_RELEASED_STATE,e);
        }
    }

    @Override
    public void init(MediaFormat outFormat) throws TrackTranscoderException {
        if (outFormat.containsKey(MediaFormat.KEY_MIME)) {
            String mime = outFormat.getString(MediaFormat.KEY_MIME);
            // Only video formats get defaults, so a format such as audio/mp4a-latm passes through
            // unchanged. The surface colour format matches input supplied through
            // createInputSurface.
            if (mime.startsWith("video")) {
                if (!outFormat.containsKey(MediaFormat.KEY_COLOR_FORMAT)) {
                    outFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                            MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
                }
                if (!outFormat.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                    outFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
                }
            }
        }

        // A null surface and true select an encoder. The three error kinds are handed to the
        // helper so it can report its failures with them.
        codec = CodecUtils.getAndConfigureCodec(
                outFormat,
                null,
                true,
                TrackTranscoderException.Error.ENCODER_NOT_FOUND,
                TrackTranscoderException.Error.ENCODER_FORMAT_NOT_FOUND,
                TrackTranscoderException.Error.ENCODER_CONFIGURATION_ERROR
        );
        // Nothing to release when no codec could be created
        released = codec == null;
    }

    @Override
    public void start() throws TrackTranscoderException {
        // Any failure from codec.start is rethrown as INTERNAL_CODEC_ERROR, including the
        // NullPointerException raised when init never ran.
        try {
            startCodec();
        } catch (Exception ex) {
            throw new TrackTranscoderException(TrackTranscoderException.Error.INTERNAL_CODEC_ERROR, ex);
        }
    }

    @Override
    public void stop() {
        if (started) {
            codec.stop();
            started = false;
        }
    }

    @Override
    public void release() {
        if (!released) {
            codec.release();
            released = true;
        }
    }

    @Override
    public int dequeueInputFrame(long timeout) {
        return codec.dequeueInputBuffer(timeout);
    }

    @Override
    public CodecFrame getInputFrame(int index) {
        // A negative result from dequeueInputFrame, such as a try-again code, becomes null here.
        // Its fresh BufferInfo is zeroed, so size, time and flags must be set before
        // queueInputFrame.
        if (index >= 0) {
            ByteBuffer buffer = codec.getInputBuffer(index);
            return new CodecFrame(index, buffer, null);
        }
        return null;
    }

    @Override
    public void queueInputFrame(CodecFrame frame) {
        codec.queueInputBuffer(
                frame.index,
                frame.info.offset,
                frame.info.size,
                frame.info.presentationTimeUs,
                frame.info.flags
        );
    }

    @Override
    public void signalEndOfInputStream() {
        codec.signalEndOfInputStream();
    }

    @Override
    public int dequeueOutputFrame(long timeout) {
        // The shared bufferInfo is overwritten on each call. Negative returns are MediaCodec
        // status codes, not buffer indexes.
        return codec.dequeueOutputBuffer(bufferInfo, timeout);
    }

    @Override
    public MediaFormat getOutputFormat() {
        return codec.getOutputFormat();
    }

    @Override
    public CodecFrame getOutputFrame(int index) {
        if (index >= 0) {
            ByteBuffer buffer = codec.getOutputBuffer(index);
            return new CodecFrame(index, buffer, bufferInfo);
        }
        return null;
    }

    @Override
    public Surface createInputSurface() {
        return codec.createInputSurface();
    }

    @Override
    public void releaseOutputFrame(int index) {
        // false returns the buffer without rendering it to any surface.
        codec.releaseOutputBuffer(index, false);
    }

    @Override
    public boolean isRunning() {
        return started;
    }
}
