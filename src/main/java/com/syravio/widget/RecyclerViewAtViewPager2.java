/*
 * A RecyclerView for use inside ViewPager2 that decides, during each gesture, whether its parent
 * may take over the touch stream. Each ACTION_DOWN records the start point and blocks parent
 * interception. Each ACTION_MOVE measures the distance from that point and lets the parent
 * intercept only when movement is mostly horizontal and stays below the touch slop vertically.
 */
package com.syravio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 嵌套在ViewPager2中的RecyclerView
 * 向ViewPager申请不拦截ACTION_MOVE事件，如果是方向是竖直方向就申请不被拦截
 */
public class RecyclerViewAtViewPager2 extends RecyclerView {

    public int downX;
    public int downY;
    /**
     * Scaled platform touch slop in pixels, read once in every constructor.
     */
    public int touchSlop;

    private void initTouchSlop() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public RecyclerViewAtViewPager2(@NonNull Context context) {
        super(context);
        initTouchSlop();
    }

    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop();
    }

    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {

        int action = e.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) e.getX();
                int moveY = (int) e.getY();

                int dx = moveX - downX;
                int dy = moveY - downY;

                int absX = Math.abs(dx);
                int absY = Math.abs(dy);

                // Parent interception stays blocked when vertical movement dominates or reaches
                // the slop. With a slop of 8, dx 30 and dy 5 unblock it so the pager can swipe,
                // while dx 30 and dy 10 keep it blocked.
                getParent().requestDisallowInterceptTouchEvent(absY > absX || absY >= touchSlop);
                break;
            case MotionEvent.ACTION_DOWN:
                downX = (int) e.getX();
                downY = (int) e.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                // Up and cancel restore the blocked state that ACTION_DOWN also sets.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            default:
                break;
        }

        return super.dispatchTouchEvent(e);
    }
}
