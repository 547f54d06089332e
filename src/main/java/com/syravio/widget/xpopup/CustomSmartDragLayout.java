package com.syravio.widget.xpopup;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Bottom sheet container whose first child is dragged vertically. With three-stage drag it rests
 * half open (type 1) or fully open (type 2); otherwise only fully open. Dragging below the lower
 * rest closes it (type 0).
 */
public class CustomSmartDragLayout extends FrameLayout {
    public static final int CLOSED = 0;
    public static final int HALF = 1;
    public static final int FULL = 2;

    public interface ShowDragListener {
        void onShowDrag(int type);
    }

    public interface OnDragListener {
        void onDrag(int value, float percent, boolean upOrLeft);

        void onClose();
    }

    public int showTwoDragType = CLOSED;
    public boolean threeDrag = false;
    public boolean enableDrag = true;
    /**
     * False for a sheet that stops at the half position instead of closing when dragged down.
     */
    public boolean closeOnDrag = true;
    public ShowDragListener showDragListener;
    public OnDragListener onDragListener;
    public ValueAnimator animator;
    public float downY;
    public float lastY;
    public boolean dragging;
    public final int touchSlop;

    public CustomSmartDragLayout(Context context) {
        this(context, null);
    }

    public CustomSmartDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowDragListener(ShowDragListener showDragListener) {
        this.showDragListener = showDragListener;
    }

    public void setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
    }

    public void setThreeDrag(boolean threeDrag) {
        this.threeDrag = threeDrag;
    }

    public void enableDrag(boolean enableDrag) {
        this.enableDrag = enableDrag;
    }

    public int getShowTwoDragType() {
        return showTwoDragType;
    }

    public final View content() {
        return getChildAt(0);
    }

    public final float offsetOf(int type) {
        int height = content() == null ? getHeight() : content().getHeight();
        if (type == FULL) return 0;
        if (type == HALF) return height / 2f;
        return height;
    }

    public void open() {
        if (content() != null && showTwoDragType == CLOSED) {
            content().setTranslationY(getHeight());
        }
        post(() -> moveTo(threeDrag ? HALF : FULL));
    }

    public void close() {
        moveTo(CLOSED);
    }

    public void moveTo(int type) {
        View child = content();
        if (child == null) return;
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(child.getTranslationY(), offsetOf(type));
        animator.setDuration(250);
        animator.addUpdateListener(a -> {
            child.setTranslationY((float) a.getAnimatedValue());
            reportDrag(false);
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (!cancelled && type == CLOSED && onDragListener != null) {
                    onDragListener.onClose();
                }
            }
        });
        showTwoDragType = type;
        animator.start();
        if (showDragListener != null) {
            showDragListener.onShowDrag(type);
        }
    }

    public final void reportDrag(boolean up) {
        View child = content();
        if (onDragListener != null && child != null && child.getHeight() > 0) {
            float percent = 1f - child.getTranslationY() / child.getHeight();
            onDragListener.onDrag((int) child.getTranslationY(), percent, up);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableDrag || content() == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The fully open sheet leaves vertical drags to its content.
                if (showTwoDragType != FULL && Math.abs(ev.getRawY() - downY) > touchSlop) {
                    dragging = true;
                    lastY = ev.getRawY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View child = content();
        if (!enableDrag || child == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (animator != null) animator.cancel();
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                child.setTranslationY(Math.max(0, Math.min(child.getHeight(), child.getTranslationY() + dy)));
                reportDrag(dy < 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                float offset = child.getTranslationY();
                int height = child.getHeight();
                if (offset > height * 0.75f) {
                    moveTo(closeOnDrag ? CLOSED : HALF);
                } else if (threeDrag && offset > height * 0.25f) {
                    moveTo(HALF);
                } else {
                    moveTo(FULL);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
