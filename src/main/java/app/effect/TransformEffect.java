/*
 * Frame effect that also writes the result for an indexed slot into a caller-supplied array.
 */
package app.effect;

public interface TransformEffect extends FrameEffect {
    void processSlot(int index, float[] output);
}
