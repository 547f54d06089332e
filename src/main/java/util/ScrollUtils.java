package util;

import android.view.View;
import android.view.ViewGroup;

/**
 * 横向滑动手势的判断：按下位置的子 View 能否自行横向滚动。
 */
public class ScrollUtils {

    /**
     * x、y 为屏幕坐标（getRawX/getRawY）。按下位置下的任一层子 View 还能向左或向右滚动时返回 true。
     */
    public static boolean canChildScrollHorizontally(ViewGroup parent, float x, float y) {
        int[] location = new int[2];
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            child.getLocationOnScreen(location);
            if (x < location[0] || x >= location[0] + child.getWidth() || y < location[1] || y >= location[1] + child.getHeight()) {
                continue;
            }
            if (child.canScrollHorizontally(1) || child.canScrollHorizontally(-1)) {
                return true;
            }
            if (child instanceof ViewGroup && canChildScrollHorizontally((ViewGroup) child, x, y)) {
                return true;
            }
        }
        return false;
    }
}
