/*
 * A RecyclerView whose header view stretches when the list is pulled down at its top and springs
 * back on release, with a half-speed parallax shift while scrolling. The header must be supplied
 * through setZoomView. Its base height is captured once in onMeasure, and onTouchEvent and the
 * rebound animation both resize it through setT. scrollOffset, accumulated from scroll callbacks,
 * decides whether the list is at its top so a pull may start.
 */
package com.syravio.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;

/**
 * 自定义的RecyclerView,使RecylerView拥有下拉放大效果
 */
public class PullToZoomRecyclerView extends RecyclerView {
    
    public boolean includeStatusBar = true;//放大效果是否包含状态栏
    /**
     * Set after the first measure that has a zoom view, so zoomViewHeight is captured only once
     * and later stretching does not change the base height.
     */
    public boolean measured;
    public int zoomViewHeight;//放大View的高度
    public ObjectAnimator reboundAnimator;//回弹动画
    /**
     * Sum of all dy values since creation; 0 or less means the list is at its top.
     */
    public int scrollOffset = 0;//滚动位移值
    public ViewGroup zoomView;//放大的View
    public boolean zoomEnabled = true;
    public float touchDownY = 0;
    /**
     * Vertical distance in pixels from the first move event of the current pull; positive means
     * downward.
     */
    public float pullDistance = 0;
    public boolean pullStarted;
    public boolean pulling;
    
    public PullToZoomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turns off the platform overscroll glow.
        setOverScrollMode(OVER_SCROLL_NEVER);
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        addOnScrollListener(scrollListener);
    }
    
    //滚动监听,与滚动方向无关
    public OnScrollListener scrollListener = new OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Within the header's height the zoom view is shifted down by half the scroll offset,
            // so 120px scrolled gives a translation of 60px, and the header appears to move at
            // half the list's speed.
            scrollOffset += dy;
            if (zoomView != null && scrollOffset <= zoomViewHeight && scrollOffset >= 0 && !pulling) {
                zoomView.setTranslationY(scrollOffset / 2f);
            }
            if(pulling) {
                scrollTo(0, 0);
            }
        }
    };
    
    /**
     * 重置放大效果
     */
    private void resetZoom() {
        // A rebound already running is left to finish.
        if (reboundAnimator != null && reboundAnimator.isRunning()) {
            return;
        }
        // Starts from the same quarter-scale value the drag used, so a 200px pull gives from =
        // -50. The animator then calls setT by reflection from -50 up to 0 over 150ms.
        int from = (int) (-pullDistance / 4);
        reboundAnimator = ObjectAnimator.ofInt(this, "t", from, 0);
        reboundAnimator.setDuration(150);
        reboundAnimator.start();
    }
    
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (!measured && zoomView != null) {
            zoomViewHeight = zoomView.getMeasuredHeight();
            if (includeStatusBar) {
                zoomViewHeight = zoomViewHeight + BarUtils.getStatusBarHeight();
            }
            measured = true;
        }
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomView == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Pulling only starts when the list is at its top and zoom is enabled; the first
                // qualifying move event, not ACTION_DOWN, becomes the reference point.
                if (scrollOffset <= 0 && zoomEnabled) {
                    if (!pullStarted) {
                        touchDownY = event.getY();
                        pullStarted = true;
                    }
                    pullDistance = event.getY() - touchDownY;
                    // Only downward movement stretches, and the height grows by a quarter of the
                    // pull: 120px pulled gives setT(-30) and a zoom view 30px taller than its
                    // base.
                    if (pullDistance > 0) {
                        pulling = true;
                        int pos = (int) -pullDistance;
                        setT(pos / 4);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Release springs back only if a stretch happened; pullStarted is cleared so the
                // next gesture picks a new reference point.
                if(pulling) {
                    resetZoom();
                    pulling=false;
                }
                pullStarted = false;
                break;
        }
        // The event still reaches RecyclerView, so normal scrolling and flinging keep working.
        return super.onTouchEvent(event);
    }
    
    //放大过程
    public void setT(int t) {
        // Only negative values resize, using height = zoomViewHeight - t, so t = -30 gives base +
        // 30; zero or positive values leave the height unchanged.
        if (zoomView != null) {
            scrollTo(0, 0);
            if (t < 0) {
                ViewGroup.LayoutParams layoutParams = zoomView.getLayoutParams();
                layoutParams.height = zoomViewHeight - t;
                zoomView.requestLayout();
            }
        }
    }
    
    //设置放大功能可用
    public void setZoomEnable(boolean enable) {
        zoomEnabled = enable;
    }
    
    /**
     * 设置下拉放大的view
     *
     * @param view 放大的View
     */
    public void setZoomView(ViewGroup view) {
        zoomView = view;
    }
}
