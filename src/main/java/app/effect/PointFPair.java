/*
 * Holder for a start point, an end point and a radius; the references are final, but the PointF
 * objects stay mutable.
 */
package app.effect;

import android.graphics.PointF;

public class PointFPair {
    public final PointF start;
    public final PointF end;
    public final float radius;

    public PointFPair(PointF start, PointF end, float radius) {
        this.start = start;
        this.end = end;
        this.radius = radius;
    }
}
