/*
 * Keeps the activity's first content child above the soft keyboard by reacting to every global
 * layout pass. The first pass records the child's original height. Each pass then calls
 * adjustContentHeight, which compares the current visible window height with the last one seen.
 * When that height changes, it either shrinks the child's layout height to the visible area or
 * restores the recorded height.
 */
package com.syravio.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Resizes the activity's content view so that it stays above the soft keyboard.
 */
public class KeyboardLayoutHelper {

    /**
     * Cleared after the first layout pass, so contentHeight keeps the height measured before any
     * keyboard appeared.
     */
    public boolean firstLayout = true;

    public View contentView;
    public Activity activity;
    public FrameLayout.LayoutParams contentParams;
    public int visibleHeight;
    public int contentHeight;
    /**
     * Added to the shrunken height while the keyboard is up; it stays 0 unless a caller sets it.
     */
    public int extraOffset;


    public KeyboardLayoutHelper(Activity activity) {
        this.activity = activity;
        FrameLayout content = activity.findViewById(android.R.id.content);
        this.contentView = content.getChildAt(0); // AppContent
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (firstLayout) {
                    contentHeight = contentView.getHeight();
                    firstLayout = false;
                }
                adjustContentHeight();
            }
        });
        this.contentParams = (FrameLayout.LayoutParams) this.contentView.getLayoutParams();
    }

    /**
     * The instance is not stored, but it stays reachable through the listener registered on the
     * view tree.
     */
    public static void assist(Activity act) {
        new KeyboardLayoutHelper(act);
    }

    public final int computeVisibleHeight(Activity act) {
        // 当前window窗口中应用窗口的Y坐标, 状态栏
        Rect rect = new Rect();
        act.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int taskBarHeight = rect.top;
        // contentView可视区域大小的底部矩形
        Rect contentRect = new Rect();
        contentView.getWindowVisibleDisplayFrame(contentRect);
        int visibleContentHeight = contentRect.bottom - contentRect.top;
        // When both frames match, the sum is the frame's bottom edge: top 72 and bottom 1500 give
        // 1428 + 72 = 1500.
        return visibleContentHeight + taskBarHeight;
    }

    public final void adjustContentHeight() {
        int vh = computeVisibleHeight(activity);
        // Only a change resizes. requestLayout fires another layout pass, and this check stops the
        // listener from looping.
        if (vh != visibleHeight) {
            int rootHeight = contentView.getRootView().getHeight();
            int keyboardHeight = rootHeight - vh;
            // A hidden area over a quarter of the root counts as a keyboard: root 2400 and visible
            // 1400 give 1000 > 600, so the height becomes 1400 + extraOffset.
            if (keyboardHeight > (rootHeight / 4)) {
                // keyboard
                contentParams.height = rootHeight - keyboardHeight + extraOffset;
            } else {
                contentParams.height = contentHeight;
            }
            contentView.requestLayout();
            visibleHeight = vh;
        }
    }

}
