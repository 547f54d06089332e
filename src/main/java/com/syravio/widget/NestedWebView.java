package com.syravio.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.blankj.utilcode.util.ConvertUtils;
import com.syravio.webview.JYWebView;

/**
 * Web view inside a draggable bottom sheet. setScrollableOnce(false) keeps the page still for the
 * rest of the current touch, so the sheet takes the drag; the action-up event runs when the touch
 * ends.
 */
public class NestedWebView extends JYWebView {
    public boolean scrollable = true;
    public Runnable actionUpEvent;

    public NestedWebView(Context context) {
        super(context);
    }

    public NestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollableOnce(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setActionUpEvent(Runnable actionUpEvent) {
        this.actionUpEvent = actionUpEvent;
    }

    /**
     * Rounds the top corners by radiusDp.
     */
    public void setRound(int radiusDp) {
        final int radius = ConvertUtils.dp2px(radiusDp);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + radius, radius);
            }
        });
        setClipToOutline(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            boolean handled = super.onTouchEvent(event);
            scrollable = true;
            if (actionUpEvent != null) {
                actionUpEvent.run();
            }
            return handled;
        }
        if (!scrollable && action == MotionEvent.ACTION_MOVE) {
            return false;
        }
        return super.onTouchEvent(event);
    }
}
