// Stand-in for NestedScrollLayout (com.hjq.nested.scroll.layout, not served by the registry): a RelativeLayout that
// passes the nested scrolling of a scrolling child (e.g. a RecyclerView) on to its own nested-scrolling
// parent (e.g. a CoordinatorLayout or bottom sheet), so the two scroll as one.
package com.hjq.nested.scroll.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class NestedScrollRelativeLayout extends RelativeLayout {
    public NestedScrollRelativeLayout(Context context) {
        this(context, null);
    }

    public NestedScrollRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return startNestedScroll(axes);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        dispatchNestedPreScroll(dx, dy, consumed, null);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null);
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public void onStopNestedScroll(View child) {
        super.onStopNestedScroll(child);
        stopNestedScroll();
    }
}
