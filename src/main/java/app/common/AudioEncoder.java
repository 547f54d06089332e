/*
 * Encodes raw PCM chunks to AAC and writes them into an MP4 file through one MediaCodec and one
 * MediaMuxer, both created by init. encode passes each chunk to encodeAndDrain, which queues it as
 * encoder input with a timestamp derived from its byte count and then writes any ready output to
 * the muxer. The muxer track is added and the muxer started on the first non-empty output. release
 * queues end-of-stream, drains what remains, stops the muxer only if a track was added, and frees
 * both objects; encode throws until init has run.
 */
package app.common;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Encodes 16 kHz mono 16-bit PCM to AAC-LC in an MP4 file. Call init before encode, and call
 * release once at the end.
 */
public class AudioEncoder {
    /**
     * Created and started by init; null before init and after release, which is how encode and
     * release detect those states.
     */
    public MediaCodec codec;
    public MediaMuxer muxer;
    /**
     * Stays -1 until the first non-empty output buffer adds the track and starts the muxer;
     * release reads it to decide whether the muxer may be stopped.
     */
    public int trackIndex = -1;
    /**
     * Timestamp in microseconds for the next input buffer, advanced by the duration of each queued
     * chunk; neither init nor release resets it.
     */
    public long presentationTimeUs = 0;
    /**
     * Computed once at class load for 16 kHz mono 16-bit capture; init uses it as the encoder's
     * maximum input size.
     */
    public static final int BUFFER_SIZE = AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);

    // 核心编码输入和输出循环
    public final void encodeAndDrain(byte[] buffer, int size, MediaCodec.BufferInfo bufferInfo, boolean isEOS) {
        // Set once an input buffer is obtained. The outer loop repeats the whole queue-and-drain
        // pass until then, so draining output in between can free the encoder and the chunk is
        // queued rather than dropped when the 10 ms dequeue times out.
        boolean queued = false;
        do {
        // 1. 输入队列
        final int inputIndex = codec.dequeueInputBuffer(10000); // 10ms超时
        if (inputIndex >= 0) {
            queued = true;
            final ByteBuffer inputBuffer = codec.getInputBuffer(inputIndex);
            if (inputBuffer != null) {
                ((Buffer) inputBuffer).clear();
                // A call carrying data is queued without the end flag even when isEOS is true;
                // only a call with no data and isEOS queues the zero-length end-of-stream buffer.
                if (buffer != null && size > 0) {
                    inputBuffer.put(buffer, 0, size);
                    // The chunk is queued at the current timestamp before it is advanced at 32000
                    // bytes per second; for example, 3200 bytes adds 1000000 * 3200 / 32000 =
                    // 100000 us. The 1000000L literal keeps the product in long arithmetic.
                    codec.queueInputBuffer(inputIndex, 0, size, presentationTimeUs, 0);
                    // 更新时间戳 (根据实际采样率修改)
                    presentationTimeUs += 1000000L * size / (16000 * 2);
                } else if (isEOS) {
                    // Zero-length input whose only purpose is to carry the end-of-stream flag to
                    // the encoder.
                    codec.queueInputBuffer(inputIndex, 0, 0, presentationTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                }
            }
        }

        // 2. 输出编码后的数据
        for (int outputIndex = codec.dequeueOutputBuffer(bufferInfo, 10000); outputIndex >= 0 || (queued && isEOS && (bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) == 0); outputIndex = codec.dequeueOutputBuffer(bufferInfo, isEOS ? 10000 : 0)) {
            // The loop continues while output is ready. While finishing (queued and isEOS) it also
            // keeps polling with 10 ms timeouts on negative indices, such as try-again or
            // format-changed, until an output buffer with the end-of-stream flag has filled
            // bufferInfo. In ordinary encode calls the later polls use timeout 0, so the drain
            // stops as soon as nothing is ready.
            if (outputIndex < 0) {
                continue;
            }
            final ByteBuffer outputBuffer = codec.getOutputBuffer(outputIndex);
            // Zero-size buffers, such as one carrying only the end-of-stream flag, are released
            // without being written.
            if (outputBuffer != null && bufferInfo.size > 0) {
                // A muxer can only start after its track is added, and the track needs the
                // encoder's output format, so both happen lazily on the first non-empty output.
                if (trackIndex == -1) {
                    MediaFormat outputFormat = codec.getOutputFormat();
                    trackIndex = muxer.addTrack(outputFormat);
                    muxer.start();
                }
                ((Buffer) outputBuffer).position(bufferInfo.offset);
                ((Buffer) outputBuffer).limit(bufferInfo.offset + bufferInfo.size);
                // The position and limit set above confine the write to the valid bytes that
                // bufferInfo describes.
                muxer.writeSampleData(trackIndex, outputBuffer, bufferInfo);
            }
            // Every dequeued index goes back to the encoder whether or not it was written;
            // otherwise the encoder would run out of output buffers.
            codec.releaseOutputBuffer(outputIndex, false);
        }
        } while (!queued);
    }

    /**
     * Does nothing if init never ran or release already ran, because both fields are set to null
     * at the end.
     */
    public void release() {
        if (codec != null && muxer != null) {
            // One pass queues end-of-stream and drains the encoder up to its end-of-stream
            // output before the muxer is stopped.
            encodeAndDrain(null, 0, new MediaCodec.BufferInfo(), true);
            // Stopping a muxer that was never started is an illegal state, so a recording that
            // produced no output skips stop and is only released.
            if (trackIndex != -1) {
                muxer.stop();
            }
            muxer.release();
            codec.stop();
            codec.release();
            codec = null;
            muxer = null;
        }
    }

    /**
     * Configures a 16 kHz mono AAC-LC encoder at 32 kbit/s, starts it, and then opens the MP4
     * muxer at outputPath; the muxer itself starts only when the first output arrives.
     */
    public void init(String outputPath) throws IOException {
        codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
        final MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 16000, 1);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 32000);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, BUFFER_SIZE);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
        muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }

    public void encode(byte[] buffer, int size) {
        if (codec == null || muxer == null) {
            throw new IllegalStateException("Converter not initialized. Call init() first.");
        }
        // A null buffer, a non-positive size, or a size beyond the array's length is silently
        // ignored.
        if (size > 0 && buffer != null && size <= buffer.length) {
            encodeAndDrain(buffer, size, new MediaCodec.BufferInfo(), false);
        }
    }
}
