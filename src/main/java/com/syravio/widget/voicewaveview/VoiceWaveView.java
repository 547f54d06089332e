package com.syravio.widget.voicewaveview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Voice input wave: a row of bars whose heights are percentages of the view height. Header and
 * footer bars stay still; while started, the body bars move up and down.
 */
public class VoiceWaveView extends View {
    public final List<Integer> headers = new ArrayList<>();
    public final List<Integer> bodies = new ArrayList<>();
    public final List<Integer> footers = new ArrayList<>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float lineWidth = 20f;
    public float lineSpace = 10f;
    public long duration = 200;
    public int showGravity = Gravity.LEFT | Gravity.BOTTOM;
    public WaveMode waveMode = WaveMode.UP_DOWN;
    public LineType lineType = LineType.BAR_CHART;
    public ValueAnimator animator;
    public float phase = 1f;

    public VoiceWaveView(Context context) {
        this(context, null);
    }

    public VoiceWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLUE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void addHeader(int percent) {
        headers.add(percent);
    }

    public void addBody(int percent) {
        bodies.add(percent);
    }

    public void addFooter(int percent) {
        footers.add(percent);
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setLineSpace(float lineSpace) {
        this.lineSpace = lineSpace;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setLineColor(int color) {
        paint.setColor(color);
    }

    public void setShowGravity(int showGravity) {
        this.showGravity = showGravity;
    }

    public void setWaveMode(WaveMode waveMode) {
        this.waveMode = waveMode;
    }

    public void setLineType(LineType lineType) {
        this.lineType = lineType;
    }

    public void start() {
        if (animator != null && animator.isRunning()) return;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * Shows the bars at rest, before any voice comes in.
     */
    public void ready() {
        stop();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        phase = 1f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<Float> heights = new ArrayList<>();
        for (int h : headers) heights.add((float) h);
        for (int i = 0; i < bodies.size(); i++) {
            // Neighbouring bars move in opposite directions.
            float p = animator == null ? 1f : (i % 2 == 0 ? phase : 1f - phase);
            heights.add(bodies.get(i) * (0.3f + 0.7f * p));
        }
        for (int h : footers) heights.add((float) h);
        paint.setStrokeWidth(lineWidth);
        float total = heights.size() * lineWidth + Math.max(0, heights.size() - 1) * lineSpace;
        int horizontal = showGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        float x = horizontal == Gravity.CENTER_HORIZONTAL ? (getWidth() - total) / 2f
                : horizontal == Gravity.RIGHT ? getWidth() - total : 0;
        int vertical = showGravity & Gravity.VERTICAL_GRAVITY_MASK;
        for (float percent : heights) {
            float height = Math.max(lineWidth, getHeight() * percent / 100f);
            float cx = x + lineWidth / 2f;
            float top;
            if (vertical == Gravity.CENTER_VERTICAL) {
                top = (getHeight() - height) / 2f;
            } else if (vertical == Gravity.TOP) {
                top = 0;
            } else {
                top = getHeight() - height;
            }
            canvas.drawLine(cx, top + lineWidth / 2f, cx, top + height - lineWidth / 2f, paint);
            x += lineWidth + lineSpace;
        }
    }
}
