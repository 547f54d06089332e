/*
 * Interface for a sink that takes a format for each track, writes encoded samples by track index,
 * reports its output file path, and releases.
 */
package com.linkedin.android.litr.io;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

/**
 * Abstraction of a sink for audio/video samples
 */
public interface MediaTarget {
    int addTrack(MediaFormat mediaFormat, int requestedTrackIndex);

    void writeSampleData(int trackIndex, ByteBuffer byteBuf, MediaCodec.BufferInfo bufferInfo);
    String getOutputFilePath();
    void release();
}
