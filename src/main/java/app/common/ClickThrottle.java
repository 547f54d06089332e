package app.common;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 防重复点击。
 *
 * <p>按 View 记下上次点击时间（弱引用，不拖住 View）；isFastClick 不分 View，用全局时间。</p>
 */
public abstract class ClickThrottle {

    /**
     * 默认间隔（毫秒）。
     */
    public static final long INTERVAL = 500L;

    public static long lastClickTime;
    public static final Map<View, Long> clickTimes = new WeakHashMap<>();

    public static boolean isRepeatClick(View view) {
        return isRepeatClickWithin(view, INTERVAL);
    }

    public static boolean isRepeatClickWithin(View view, long interval) {
        long now = SystemClock.elapsedRealtime();
        Long last = clickTimes.get(view);
        if (last != null && now - last < interval) {
            return true;
        }
        clickTimes.put(view, now);
        return false;
    }

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
