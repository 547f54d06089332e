package com.syravio.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.syravio.widget.xpopup.CustomSmartDragLayout;

/**
 * Result sheet over the map: collapsed it shows the upper half of its content, expanded all of
 * it; a drag never closes it.
 */
public class MapSmartDragLayout extends CustomSmartDragLayout {
    public MapSmartDragLayout(Context context) {
        this(context, null);
    }

    public MapSmartDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        threeDrag = true;
        closeOnDrag = false;
        showTwoDragType = FULL;
    }

    /**
     * The rest positions are shares of the height, so a new size (the sheet first laid out after
     * collapse(), a resized window) puts the content where its state says, not where the old
     * height put it.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (content() == null || dragging) return;
        if (animator != null) animator.cancel();
        content().setTranslationY(showTwoDragType == FULL ? 0 : showTwoDragType == HALF ? h / 2f : h);
    }

    public void collapse() {
        moveTo(HALF);
    }

    public void expand() {
        moveTo(FULL);
    }
}
