package app.codec;

import android.media.MediaFormat;
import android.view.Surface;

import app.exception.CodecException;
import app.exception.CodecStartException;

/**
 * Index-based codec contract: each index from a dequeue method is passed to the matching get,
 * queue or release method.
 */
public interface VideoDecoder {


     String getName() throws CodecException;

     void init(MediaFormat mediaFormat, Surface surface) throws CodecException;

     void start() throws CodecStartException, CodecException;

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
