// Stand-in for XPopup's com.lxj.xpopup.widget.LoadingView (XPopup is not served by the registry): a turning ring
// of short lines that shows something is loading.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LoadingView extends View {
    private static final int LINES = 10;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int step;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Turns the ring again from its first line. */
    public void start() {
        step = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        paint.setStrokeWidth(r / 5);
        for (int i = 0; i < LINES; i++) {
            paint.setColor(Color.argb(255 * ((i + LINES - step) % LINES + 1) / LINES, 153, 153, 153));
            canvas.save();
            canvas.rotate(360f * i / LINES, cx, cy);
            canvas.drawLine(cx, cy - r + r / 5, cx, cy - r / 2, paint);
            canvas.restore();
        }
        if (getVisibility() == VISIBLE && isAttachedToWindow()) {
            step = (step + 1) % LINES;
            postInvalidateDelayed(80);
        }
    }
}
