/*
 * Pairs a codec buffer index with its ByteBuffer and BufferInfo, and swaps a null info for a fresh
 * zeroed BufferInfo so callers can read or set it without null checks.
 */
package app.codec;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

public class CodecFrame {
    public final int index;
    public final ByteBuffer buffer;
    public final MediaCodec.BufferInfo info;

    public CodecFrame(int index, ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo) {
        this.index = index;
        this.buffer = buffer;
        if (bufferInfo == null) {
            this.info = new MediaCodec.BufferInfo();
        } else {
            this.info = bufferInfo;
        }
    }
}
