/*
 * Declares the encoder contract that MediaCodecEncoder implements. It covers lifecycle calls,
 * index-based frame dequeue, fetch and queue, end-of-input signalling, output format lookup and
 * creation of an input Surface.
 */
package app.codec;

import android.media.MediaFormat;
import android.view.Surface;

import com.linkedin.android.litr.exception.TrackTranscoderException;

public interface VideoEncoder {

     String getName() throws TrackTranscoderException;

     void init(MediaFormat mediaFormat) throws TrackTranscoderException;

     void start() throws TrackTranscoderException;

     void stop();

     void release();

     int dequeueInputFrame(long timeoutUs);

     CodecFrame getInputFrame(int index);

     void queueInputFrame(CodecFrame frame);

     void signalEndOfInputStream();

     int dequeueOutputFrame(long timeoutUs);

     MediaFormat getOutputFormat() ;

     CodecFrame getOutputFrame(int index);

     Surface createInputSurface();

     void releaseOutputFrame(int index);

     boolean isRunning();

}
