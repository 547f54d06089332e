package com.syravio.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.syravio.R;

/**
 * Thin loading bar above a web page. start/startProgress creep towards 80% until the page reports
 * progress; at 100 the bar fills and hides.
 */
public class WebProgress extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float current = 0;
    public ValueAnimator animator;

    public WebProgress(Context context) {
        this(context, null);
    }

    public WebProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    /**
     * Shows the bar from zero, as a page starts loading.
     */
    public void show() {
        animate().cancel();
        setVisibility(VISIBLE);
        setAlpha(1f);
        animateTo(0, 0);
    }

    public void start() {
        show();
        animateTo(80, 3000);
    }

    public void startProgress() {
        start();
    }

    public void setProgress(int progress) {
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
        if (progress >= 100) {
            animateTo(100, 200);
            animate().alpha(0f).setStartDelay(200).setDuration(200).withEndAction(() -> setVisibility(GONE)).start();
        } else if (progress > current) {
            animateTo(progress, 300);
        }
    }

    public final void animateTo(float target, long duration) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(current, target);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            current = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth() * current / 100f, getHeight(), paint);
    }
}
