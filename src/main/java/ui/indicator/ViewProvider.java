/*
 * Supplies a view plus placement hints: x and y offsets, start and end margins and gravity. These
 * default to zero offsets, zero margins and centered gravity.
 */
package ui.indicator;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public interface ViewProvider {
    /**
     * 获取视图
     */
    View createView(Context context);

    default float getXOffset() {
        return 0;
    }

    default float getYOffset() {
        return 0;
    }

    default int getMarginStart() {
        return 0;
    }

    default int getMarginEnd() {
        return 0;
    }

    default int getGravity() {
        return Gravity.CENTER;
    }
}
