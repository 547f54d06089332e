// Stand-in for RangeSeekBar (com.jaygoo.widget, not served by the registry): a bar with two thumbs (a range),
// or one after setProgress(float) (a single value), between setRange's bounds, snapping to setSteps steps;
// the thumb being dragged shows its value (or the indicator text) above it.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

public class RangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0, max = 100, left = 0, right = 100;
    private int steps;
    private boolean single;
    private String indicatorText;
    private DecimalFormat format = new DecimalFormat("0.##");
    private OnRangeChangedListener listener;
    /** 0 none, 1 left, 2 right. */
    private int dragging;
    private final float thumbRadius;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        setProgress(left, right);
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    /** A single thumb at value. */
    public void setProgress(float value) {
        single = true;
        setProgress(min, value);
    }

    public void setProgress(float leftValue, float rightValue) {
        left = clamp(leftValue);
        right = Math.max(left, clamp(rightValue));
        if (single) left = min;
        invalidate();
        if (listener != null) listener.onRangeChanged(this, single ? right : left, right, false);
    }

    public void setIndicatorText(String text) {
        indicatorText = text;
        invalidate();
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        format = new DecimalFormat(pattern);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float clamp(float value) {
        value = Math.max(min, Math.min(max, value));
        if (steps > 0 && max > min) {
            float step = (max - min) / steps;
            value = min + Math.round((value - min) / step) * step;
        }
        return value;
    }

    private float xOf(float value) {
        float width = getWidth() - 2 * thumbRadius;
        return thumbRadius + (max > min ? (value - min) / (max - min) : 0) * width;
    }

    private float valueOf(float x) {
        float width = getWidth() - 2 * thumbRadius;
        return min + (width > 0 ? (x - thumbRadius) / width : 0) * (max - min);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() - thumbRadius - getPaddingBottom();
        paint.setStrokeWidth(thumbRadius / 3);
        paint.setColor(Color.parseColor("#D7D7D7"));
        canvas.drawLine(thumbRadius, y, getWidth() - thumbRadius, y, paint);
        paint.setColor(Color.parseColor("#4B7BFA"));
        canvas.drawLine(xOf(single ? min : left), y, xOf(right), y, paint);
        for (int thumb = single ? 2 : 1; thumb <= 2; thumb++) {
            float x = xOf(thumb == 1 ? left : right);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x, y, thumbRadius, paint);
            paint.setColor(Color.parseColor("#4B7BFA"));
            canvas.drawCircle(x, y, thumbRadius / 3, paint);
            if (dragging == thumb || (indicatorText != null && thumb == 2)) {
                String text = indicatorText != null && dragging != 1 ? indicatorText : format.format(thumb == 1 ? left : right);
                paint.setColor(Color.DKGRAY);
                canvas.drawText(text, x, y - thumbRadius * 1.6f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float value = clamp(valueOf(event.getX()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = single || Math.abs(value - right) <= Math.abs(value - left) ? 2 : 1;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, dragging == 1);
                // fall through: the thumb jumps to the touch
            case MotionEvent.ACTION_MOVE:
                if (dragging == 1) left = Math.min(value, right);
                else right = Math.max(value, single ? min : left);
                invalidate();
                if (listener != null) listener.onRangeChanged(this, single ? right : left, right, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStopTrackingTouch(this, dragging == 1);
                dragging = 0;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
