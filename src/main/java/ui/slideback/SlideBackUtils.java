/*
 * Static helpers that query an Activity for slide-back behavior through optional interfaces it may
 * implement. When it does not implement them, they fall back to defaults: unsupported, direction
 * NO, and no notification.
 */
package ui.slideback;

import android.app.Activity;

public abstract class SlideBackUtils {

    // 支持滑动返回
    public interface SlideBackSupport {
        /**
         * The activity is asked on every call, so its answer can change at runtime.
         */
        boolean isSupportSlideBack();
    }

    // 滑动返回成功反馈
    public interface SlideBackListener {
        void onSlideBackSuccess();
    }

    // 滑动返回方向提供
    public interface SlideDirectionProvider {
        SlideDirection slideBackDirection();
    }

    // 判断是否支持滑动返回
    public static boolean isSlideBackSupported(Activity activity) {
        if (activity instanceof SlideBackSupport) {
            return ((SlideBackSupport) activity).isSupportSlideBack();
        }
        return false;
    }

    // 获取Activity滑动返回的方向
    public static SlideDirection getSlideBackDirection(Activity activity) {
        if (activity instanceof SlideDirectionProvider) {
            return ((SlideDirectionProvider) activity).slideBackDirection();
        }
        return SlideDirection.NO;
    }

    // 通知Activity滑动返回结果
    public static void notifySlideBackSuccess(Activity activity) {
        // Activities without SlideBackListener are skipped silently.
        if (activity instanceof SlideBackListener) {
            ((SlideBackListener) activity).onSlideBackSuccess();
        }
    }

}
