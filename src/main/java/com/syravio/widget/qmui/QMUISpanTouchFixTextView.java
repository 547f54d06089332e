package com.syravio.widget.qmui;

import android.content.Context;
import android.graphics.Color;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.syravio.utils.link.LinkTouchMovementMethod;

/**
 * TextView whose link spans take taps while a tap elsewhere in the text goes on to the parent
 * (the list row or bubble), instead of being swallowed by the movement method.
 */
public class QMUISpanTouchFixTextView extends AppCompatTextView {
    /**
     * Set by LinkTouchMovementMethod while a touch is on a span.
     */
    public boolean touchSpanHit;
    public boolean needForceEventToParent = false;

    public QMUISpanTouchFixTextView(Context context) {
        super(context);
        setHighlightColor(Color.TRANSPARENT);
    }

    public QMUISpanTouchFixTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHighlightColor(Color.TRANSPARENT);
    }

    public QMUISpanTouchFixTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHighlightColor(Color.TRANSPARENT);
    }

    public void setTouchSpanHit(boolean hit) {
        touchSpanHit = hit;
    }

    /**
     * Makes the link spans tappable.
     */
    public void enableLinkClick() {
        setMovementMethodCompat(LinkTouchMovementMethod.getInstance());
    }

    public void setMovementMethodCompat(MovementMethod movement) {
        setMovementMethod(movement);
        if (needForceEventToParent) {
            setNeedForceEventToParent(true);
        }
    }

    public void setMovementMethodDefault() {
        setMovementMethod(null);
    }

    /**
     * With true, the view is not focusable or long-clickable itself, so taps outside the spans
     * reach the parent.
     */
    public void setNeedForceEventToParent(boolean needForceEventToParent) {
        this.needForceEventToParent = needForceEventToParent;
        setFocusable(!needForceEventToParent);
        setClickable(!needForceEventToParent);
        setLongClickable(!needForceEventToParent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchSpanHit = false;
        boolean result = super.onTouchEvent(event);
        if (!needForceEventToParent) {
            return result;
        }
        return touchSpanHit;
    }
}
