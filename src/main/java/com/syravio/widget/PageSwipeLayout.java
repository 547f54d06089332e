/*
 * Lets the first child be dragged leftward with a ViewDragHelper. Past a threshold or on a fast
 * leftward fling, it settles the child fully off to the left, or back to 0 when swipeEnd is set,
 * and calls the SwipeListener's onSwipeNext. dispatchTouchEvent classifies each gesture through
 * touchSlopReached and swipeIntercepted. onInterceptTouchEvent and onTouchEvent pass MOVE events
 * to the helper only when both flags are set. DragCallback keeps swipeProgress in step with the
 * child's offset, and drawChild paints an arrow, optional end text or a loading spinner in the
 * strip uncovered on the right. Nothing moves until setSwipeEnable(true), which also turns on
 * right-edge tracking.
 */
package com.syravio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.syravio.R;
import androidx.customview.widget.ViewDragHelper;
import com.syravio.widget.spinkit.SpinKitView;

import util.ScrollUtils;

/**
 * 支持页面滑动的自定义View
 */
public class PageSwipeLayout extends FrameLayout {

    public final ViewDragHelper dragHelper;
    /**
     * Reused by drawArrow for the child's bounds, so drawing a frame allocates no Rect.
     */
    public final Rect hitRect = new Rect();
    /**
     * Set true when the helper captures the child and false once the helper goes idle at progress
     * 0 or 1.
     */
    public boolean captured = false;
    /**
     * Fraction of the width the child has moved left, kept within 0..1; for example, a left of
     * -324 on width 1080 gives 0.3.
     */
    public float swipeProgress = 0;
    public String swipeEndText;
    public Drawable arrowDrawable = null;
    public SpinKitView loadingView = null;
    /**
     * Raw coordinates of the last ACTION_DOWN, used to measure the move distance against the touch
     * slop and passed to ScrollUtils.
     */
    public float downX = 0;
    public float downY = 0;
    public SwipeListener swipeListener;

    /**
     * A release with swipeProgress at or above this fraction completes the swipe even without a
     * fling.
     */
    public final float settleThreshold = 0.3f;
    /**
     * Leftward release speed, in pixels per second, that must be exceeded to complete the swipe.
     */
    public final float flingVelocity = 2000f;
    /**
     * Both flags are cleared on every DOWN, UP and CANCEL. touchSlopReached marks that the current
     * gesture has been classified, and swipeIntercepted marks that its moves go to the drag
     * helper.
     */
    public boolean swipeIntercepted = false;
    public boolean touchSlopReached = false;

    /**
     * 是否允许滑动
     */
    public boolean swipeEnabled = false;
    /**
     * When false, drawArrow shows the loading spinner instead of the arrow; onViewReleased clears
     * it on a completed swipe and reset restores it.
     */
    public boolean arrowVisible = true;
    /**
     * 是否停止滑动
     */
    public boolean swipeEnd = false;
    /**
     * Zero means the end text still has to be measured; setSwipeEndText resets it, so new text is
     * measured on the next draw.
     */
    public float swipeEndTextWidth = 0;
    public Paint textPaint;

    /**
     * The three constructors differ only in the super call; each creates the helper with
     * sensitivity 1, sets the default end text and syncs edge tracking.
     */
    public PageSwipeLayout(@NonNull Context context) {
        super(context);

        setWillNotDraw(false);
        dragHelper = ViewDragHelper.create(this, 1, new DragCallback());
        // The helper reports a release velocity whose magnitude is below this minimum as zero, so
        // a slow drag is decided by settleThreshold alone.
        dragHelper.setMinVelocity(flingVelocity);
        this.swipeEndText = "没有更多了";
        // Runs while swipeEnabled is still false, so edge tracking starts disabled.
        updateDragState();
    }

    public PageSwipeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setWillNotDraw(false);
        dragHelper = ViewDragHelper.create(this, 1, new DragCallback());
        dragHelper.setMinVelocity(flingVelocity);
        this.swipeEndText = "没有更多了";
        updateDragState();
    }

    public PageSwipeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setWillNotDraw(false);
        dragHelper = ViewDragHelper.create(this, 1, new DragCallback());
        dragHelper.setMinVelocity(flingVelocity);
        this.swipeEndText = "没有更多了";
        updateDragState();
    }

    /**
     * Called from dispatchTouchEvent on each ACTION_DOWN, whether or not swiping is enabled.
     */
    public void notifySwipeStart() {
        if (swipeListener != null) {
            swipeListener.onSwipeStart();
        }
    }

    /**
     * 是否允许滑动
     */
    public boolean isSwipeable() {
        return isSwipeEnabled();
    }

    /**
     * Advances the settle animation started by settleTo or reset one frame at a time;
     * continueSettling returns true while the child is still moving, so another frame is requested
     * until it stops.
     */
    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Runs before interception, so it sees every event of the gesture; it only classifies the
     * gesture and always hands the event on to the normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchSlopReached = false;
            swipeIntercepted = false;
            notifySwipeStart();
        }

        if (!isSwipeEnabled()) {
            return super.dispatchTouchEvent(ev);
        }

        float x = ev.getRawX();
        float y = ev.getRawY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!touchSlopReached) {
                    // If the helper has already seen vertical slop, the gesture is claimed for the
                    // drag without asking the children.
                    if (isDragging()) {
                        touchSlopReached = true;
                        swipeIntercepted = true;
                    } else {
                        float currX = x - downX;
                        float currY = y - downY;
                        // The first move past the slop decides the gesture once, because
                        // touchSlopReached then skips later checks. A rightward or mostly vertical
                        // move leaves swipeIntercepted false, so the rest stays with the children;
                        // with slop 16, a move from (500,300) to (470,310) gives dx -30 and dy 10,
                        // a leftward swipe.
                        if (Math.abs(currX) > dragHelper.getTouchSlop() || Math.abs(currY) > dragHelper.getTouchSlop()) {
                            touchSlopReached = true;
                            // 向左横向滑动时，只有按下位置的子View不能自行横向滚动才拦截
                            if (Math.abs(currX) > Math.abs(currY) && currX < 0 && isSwipeEnabled()) {
                                swipeIntercepted = !ScrollUtils.canChildScrollHorizontally(this, downX, downY);
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                touchSlopReached = false;
                swipeIntercepted = false;
                break;
            case MotionEvent.ACTION_UP:
                touchSlopReached = false;
                swipeIntercepted = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Draws the arrow after child 0 so it lies above it, in the strip the child uncovers on the
     * right; other children, such as the spinner, draw normally.
     */
    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean ret = super.drawChild(canvas, child, drawingTime);
        if (isSwipeEnabled() && child == getChildAt(0)) {
            drawArrow(canvas, child);
        }
        return ret;
    }

    /**
     * Adds the spinner only once, as a 150 by 100 dp view centred in the layout; reset removes it
     * and clears the field, so a later call makes a new one.
     */
    public final void ensureLoadingView() {
        if (null == loadingView) {
            loadingView = new SpinKitView(getContext());
            loadingView.setColor(ContextCompat.getColor(getContext(), R.color.lit_grey));

            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(ConvertUtils.dp2px(150), ConvertUtils.dp2px(100));
            params.gravity = Gravity.CENTER;
            loadingView.setLayoutParams(params);
            addView(loadingView);
        }
    }

    /**
     * Positions the arrow from the child's current hit rectangle, so it follows the drag: its left
     * edge is the child's right edge, its width the drawable's intrinsic width and its height the
     * child's height.
     */
    public final void drawArrow(Canvas canvas, View child) {
        if (!arrowVisible) {
            ensureLoadingView();
            return;
        }

        Rect hitRect = this.hitRect;
        child.getHitRect(hitRect);

        // Loaded lazily, and loaded again after setSwipeEnable clears it.
        if (null == arrowDrawable) {
            arrowDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_grey_arrow);
        }

        if (null != arrowDrawable) {
            arrowDrawable.setBounds(hitRect.right, hitRect.top, hitRect.right + arrowDrawable.getIntrinsicWidth(),
                    hitRect.bottom);
            arrowDrawable.draw(canvas);
        }

        if (swipeEnd && !TextUtils.isEmpty(swipeEndText)) {
            if (null == textPaint) {
                textPaint = new Paint();
                textPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_common_gray));

                textPaint.setTextSize(ConvertUtils.sp2px(12));
                textPaint.measureText(swipeEndText);
            }

            if (swipeEndTextWidth == 0) {
                swipeEndTextWidth = textPaint.measureText(swipeEndText);
            }

            // The text is centred on the arrow, with its baseline one arrow height plus 5 dp below
            // the child's vertical centre; for a 40 px arrow at right 1000 and text 120 px wide, x
            // is 1000 + 20 - 60 = 960.
            float x = hitRect.right + (float) arrowDrawable.getIntrinsicWidth() / 2 - swipeEndTextWidth / 2;
            float y = hitRect.top + (float) hitRect.height() / 2 + (float) arrowDrawable.getIntrinsicHeight() + ConvertUtils.dp2px(5);
            canvas.drawText(swipeEndText, x, y, textPaint);
        }
    }

    /**
     * @return 用户是否在拖动布局
     */
    public boolean isDragging() {
        // Asks whether the pointer the helper tracks has passed the vertical slop;
        // getViewVerticalDragRange makes that range non-zero only while enabled.
        return isSwipeEnabled() && dragHelper.checkTouchSlop(ViewDragHelper.DIRECTION_VERTICAL);
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    /**
     * Called when the helper goes idle at progress 0 or 1; only at 1, with the child fully off to
     * the left, is the listener asked for the next page.
     */
    public void markCaptured() {
        captured = false;

        if (swipeProgress == 1) {
            if (swipeListener != null) {
                swipeListener.onSwipeNext();
            }
        }
    }

    /**
     * Called on capture; it sets the flag without invalidating.
     */
    public void requestRedraw() {
        captured = true;
    }

    /**
     * Invalidates on every position change, so the arrow drawn in drawChild follows the child.
     */
    public void onSwipeSettled() {
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * DOWN, UP and CANCEL always reach the helper so it can track the pointer. MOVE events reach
     * it only for gestures that dispatchTouchEvent has claimed, so children keep their own
     * horizontal scrolls.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isSwipeEnabled()) {
            return false;
        }

        boolean interceptForDrag = true;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // 移动时只有越过滑动阈值且确定要拦截，才交给拖动辅助类判断
                interceptForDrag = touchSlopReached && swipeIntercepted;
                break;
        }

        if (interceptForDrag) {
            return dragHelper.shouldInterceptTouchEvent(ev);
        }

        return false;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // super.onLayout puts children back at their layout position, so the offset is re-applied
        // from swipeProgress. For example, 0.5 on width 1080 gives -540. No offset is applied while
        // disabled.
        final View slideableView = dragHelper.getCapturedView();

        if (null != slideableView) {
            swipeProgress = Math.max(0, swipeProgress);
            swipeProgress = Math.min(1, swipeProgress);

            final int currentLeft = isSwipeEnabled() ? -(int) (swipeProgress * getWidth()) : 0;
            if (currentLeft != 0) {
                slideableView.offsetLeftAndRight(currentLeft);
            }
        }
    }

    /**
     * Uses the same gate as onInterceptTouchEvent; returning true for DOWN keeps the rest of the
     * gesture coming here when no child consumes it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isSwipeEnabled()) {
            return false;
        }

        boolean handleForDrag = true;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                handleForDrag = touchSlopReached && swipeIntercepted;
                break;
        }

        if (handleForDrag) {
            dragHelper.processTouchEvent(ev);
            return true;
        }

        return false;
    }

    /**
     * While disabled, the stored value is kept and only clamped.
     */
    public final void calculateProgress(View view) {
        if (isSwipeEnabled()) {
            swipeProgress = 1f * Math.abs(view.getLeft()) / getWidth();
        }
        swipeProgress = Math.max(0, swipeProgress);
        swipeProgress = Math.min(1, swipeProgress);
    }

    /**
     * Restores the arrow, removes the spinner and animates child 0 back to the origin; abort stops
     * any settle in progress first, and postInvalidateOnAnimation starts the computeScroll frames.
     */
    public void reset() {
        arrowVisible = true;

        if (null != loadingView) {
            removeView(loadingView);
            loadingView = null;
        }

        View view = getChildAt(0);
        if (view != null) {
            dragHelper.abort();
            if (dragHelper.smoothSlideViewTo(view, 0, 0)) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }
    }

    /**
     * Right-edge tracking is on only while swiping is enabled; the flag value 0 tracks no edge.
     */
    public final void updateDragState() {
        if (swipeEnabled) {
            dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_RIGHT);
        } else {
            dragHelper.setEdgeTrackingEnabled(0);
        }
    }

    /**
     * 判断松手时是否可以发生滑动
     */
    public final boolean isFlingDismiss(float xvel, float yvel) {
        return isSwipeEnabled() && (xvel < -flingVelocity);
    }

    /**
     * Returns early on a repeated value; otherwise it updates edge tracking and drops the arrow
     * drawable so drawArrow loads it again.
     */
    public void setSwipeEnable(@NonNull boolean enable) {
        if (swipeEnabled == enable) {
            return;
        }
        swipeEnabled = enable;
        updateDragState();

        arrowDrawable = null;
    }

    /**
     * @param swipeEnd 设置是否停止滑动
     *                 true:右侧不能继续滑动
     *                 false:右侧能继续滑动
     */
    public void setSwipeEnd(boolean swipeEnd) {
        this.swipeEnd = swipeEnd;
    }

    public void setSwipeEndText(String text) {
        this.swipeEndText = text;
        swipeEndTextWidth = 0;
    }

    public void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    /**
     * settleCapturedViewAt works only on the captured view during onViewReleased, which is where
     * this is called; a true result means an animation is running and computeScroll must drive it.
     */
    public final void settleTo(int left) {
        if (dragHelper.settleCapturedViewAt(left, getPaddingTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * 加个滑动监听
     */
    public interface SwipeListener {
        void onSwipeStart();

        void onSwipeNext();
    }

    /**
     * Limits dragging to leftward horizontal movement of child 0 and turns position changes and
     * releases into progress updates, redraws and listener calls.
     */
    public class DragCallback extends ViewDragHelper.Callback {

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            if (isSwipeEnabled()) {
                return Math.min(Math.max(left, -getWidth()), 0);
            } else {
                return 0;
            }
        }

        @Override
        public int getOrderedChildIndex(int index) {
            return 0;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            if (isSwipeEnabled()) {
                return getWidth();
            } else {
                return 0;
            }
        }

        /**
         * A non-zero vertical range lets the helper's vertical slop check, which isDragging uses,
         * report true.
         */
        @Override
        public int getViewVerticalDragRange(View child) {
            if (isSwipeEnabled()) {
                return getHeight();
            } else {
                return 0;
            }
        }

        public boolean isDragEnabled() {
            return true;
        }

        @Override
        public void onEdgeTouched(int edgeFlags, int pointerId) {
            super.onEdgeTouched(edgeFlags, pointerId);
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            super.onEdgeDragStarted(edgeFlags, pointerId);
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            super.onViewCaptured(capturedChild, activePointerId);
            calculateProgress(capturedChild);
            requestRedraw();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            super.onViewDragStateChanged(state);

            // Only a rest at either end is reported; markCaptured then calls onSwipeNext only for
            // progress 1.
            if (state == ViewDragHelper.STATE_IDLE) {
                if (swipeProgress == 0) {
                    markCaptured();
                } else if (swipeProgress == 1) {
                    markCaptured();
                }
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            calculateProgress(changedView);
            onSwipeSettled();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);

            // 在不允许滑动时或者不可滑动
            if (!isSwipeEnabled() || !isSwipeable()) {
                // 啥事不做
                return;
            }

            if (!isFlingDismiss(xvel, yvel) && !(swipeProgress >= settleThreshold)) {
                if (isSwipeEnabled()) {
                    settleTo(0);
                }
                return;
            }

            if (isSwipeEnabled()) {
                // Hiding the arrow makes the next draw add the loading spinner.
                arrowVisible = false;
                // With swipeEnd set, the child returns to 0 and the listener is called at once;
                // otherwise the child slides fully off, and onSwipeNext follows from
                // onViewDragStateChanged when it rests at progress 1.
                if (swipeEnd) {
                    settleTo(0);

                    if (null != swipeListener) {
                        swipeListener.onSwipeNext();
                    }
                } else {
                    settleTo(-getWidth());
                }
            }
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return isSwipeable();
        }
    }
}
