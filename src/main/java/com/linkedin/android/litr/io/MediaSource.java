package com.linkedin.android.litr.io;

import android.media.MediaFormat;

import java.nio.ByteBuffer;

/**
 * Abstraction of an input source for audio/video data samples.
 */
public interface MediaSource {

    /**
     * @return number of available tracks in this source
     */
    int getTrackCount();

    /**
     * @param trackIndex selected track
     * @return {@link MediaFormat} for the track selected
     */
    MediaFormat getTrackFormat(int trackIndex);

    /**
     * Select the track for reading samples.
     *
     * @param trackIndex selected track
     */
    void selectTrack(int trackIndex);

    /**
     * @param byteBuffer {@link ByteBuffer} to be used to read the sample data into
     * @param offset     offset in the buffer
     * @return number of bytes read
     */
    int readSampleData(ByteBuffer byteBuffer, int offset);

    /**
     * Advance to the next sample.
     */
    void advance();

    /**
     * @return presentation time of the current sample
     */
    long getSampleTime();

    /**
     * @return flags associated with the current sample
     */
    int getSampleFlags();

    /**
     * @return the track index for the current sample
     */
    int getSampleTrackIndex();

    /**
     * Seek to a specified presentation timestamp.
     *
     * @param presentationTimeUs    timestamp to seek to
     * @param seekMode              seek mode
     */
    void seekTo(long presentationTimeUs, int seekMode);

    /**
    * Release this source
    */
    void release();

    /**
    * @return the size of this source
    */
    long getSize();

    /**
     * @return the orientation hint
     */
    int getOrientationHint();

    /**
     * Return duration. Return -1 if unsupported.
    */
    default long getDuration() {
        // -1 means the duration is unknown, so check for it before using the value as a length.
        return -1;
    }

    /**
     * Get the selected range, or one with start of 0 and end of Long.MAX_VALUE if not applicable.
     */
    default MediaRange getSelection() {
        // The whole source counts as selected, from 0 to Long.MAX_VALUE, and each call returns a
        // new object.
        return new MediaRange(0, Long.MAX_VALUE);
    }
}
