/*
 * A NestedScrollView subclass whose three constructors and onScrollChanged override pass straight
 * through to NestedScrollView, so it scrolls exactly as its parent class does.
 */
package com.syravio.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class GradationScrollView extends NestedScrollView {
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
    }

    public GradationScrollView(Context context) {
        super(context);
    }

    public GradationScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GradationScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
    }

    public interface ScrollViewListener {
    }
}
