package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * ToastUtil 的样式：背景、外边距和内边距（px）。
 */
public interface DialogStyleProvider {
    Drawable createBackground(Context context);

    int getMarginPx(Context context);

    int getPaddingPx(Context context);
}
