/*
 * Extends RangeSeekBar to share a drag gesture with a scrolling parent. On touch down it stops the
 * parent from intercepting and records the start point. On a move whose vertical distance from
 * that point exceeds the horizontal distance, it lets the parent take over. Up and cancel set the
 * flag back to disallow, and every event still reaches the base seek bar.
 */
package com.syravio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.jaygoo.widget.RangeSeekBar;

public class SuperRangeSeekBar extends RangeSeekBar {

    public SuperRangeSeekBar(Context context) {
        super(context);
    }

    public SuperRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Touch-down coordinates in view pixels, truncated to int; each move measures its distance
     * from them.
     */
    public int downX;
    public int downY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();
                int deltaX = Math.abs(moveX - downX);
                int deltaY = Math.abs(moveY - downY);
                // Example: a down at (100,100) and a move to (110,140) give deltaX 10 and deltaY
                // 40, so the parent may intercept and scroll; equal deltas keep the bar in
                // control.
                if (deltaX < deltaY) {
                    //事件都交由父控件处理
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;

            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        // The base class always gets the event, so the thumbs keep tracking even after the parent
        // has been allowed to intercept.
        return super.dispatchTouchEvent(ev);
    }

}
