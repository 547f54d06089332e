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

    public void collapse() {
        moveTo(HALF);
    }

    public void expand() {
        moveTo(FULL);
    }
}
