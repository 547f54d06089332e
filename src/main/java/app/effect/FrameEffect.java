/*
 * Effect contract: setup, processing of float data by channel count, a timed apply, and release.
 */
package app.effect;

public interface FrameEffect {
    void init();
    void process(float[] input, int channelCount);
    void apply(long timeUs);
    void release();
}
