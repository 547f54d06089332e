/*
 * Declares the decoder side of the codec contract, which mirrors VideoEncoder. The difference is
 * that init takes the Surface that receives output and releaseOutputFrame chooses whether to
 * render, with no input surface or end-of-stream signal.
 */
package app.codec;

import android.media.MediaFormat;
import android.view.Surface;

import com.linkedin.android.litr.exception.TrackTranscoderException;

public interface VideoDecoder {


     String getName() throws TrackTranscoderException;

     void init(MediaFormat mediaFormat, Surface surface) throws TrackTranscoderException;

     void start() throws TrackTranscoderException;

     void stop();

     void release();

     int dequeueInputFrame(long timeoutUs);

     CodecFrame getInputFrame(int index);

     void queueInputFrame(CodecFrame frame);

     int dequeueOutputFrame(long timeoutUs);

     MediaFormat getOutputFormat() ;

     CodecFrame getOutputFrame(int index);

     void releaseOutputFrame(int index, boolean render);

     boolean isRunning();

}
