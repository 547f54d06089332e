package app.util;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * 全局 Toast 工具。
 *
 * <p>init 时保存 Application，任意线程调用都切到主线程显示；样式和位置由 MainApp 设置。</p>
 */
public class ToastUtil {

    public static Application app;
    public static DialogStyleProvider styleProvider;
    public static int gravity = Gravity.BOTTOM;
    public static int xOffset;
    public static int yOffset;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void init(Application application) {
        app = application;
    }

    public static void setStyleProvider(DialogStyleProvider provider) {
        styleProvider = provider;
    }

    public static void setOffset(int gravity, int xOffset, int yOffset) {
        ToastUtil.gravity = gravity;
        ToastUtil.xOffset = xOffset;
        ToastUtil.yOffset = yOffset;
    }

    public static void show(CharSequence msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(CharSequence msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showText(CharSequence msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showMessage(CharSequence msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showError(CharSequence msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showToastLong(CharSequence msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    public static void showRes(@StringRes int res) {
        if (app != null) {
            show(app.getString(res), Toast.LENGTH_SHORT);
        }
    }

    /**
     * 无界面时（如重启前）的提示，按 config 的位置显示一条长 Toast。
     */
    public static void showDialog(DialogConfig config) {
        if (config != null) {
            show(config.message, Toast.LENGTH_LONG);
        }
    }

    public static void show(CharSequence msg, int duration) {
        // Nothing is shown before init or for an empty message.
        if (app == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            makeToast(msg, duration).show();
        } else {
            mainHandler.post(() -> makeToast(msg, duration).show());
        }
    }

    public static Toast makeToast(CharSequence msg, int duration) {
        Toast toast = new Toast(app);
        TextView textView = new TextView(app);
        textView.setText(msg);
        textView.setTextColor(0xFFFFFFFF);
        // The margin is kept as padding of an outer frame around the styled text.
        FrameLayout frame = new FrameLayout(app);
        if (styleProvider != null) {
            int padding = styleProvider.getPaddingPx(app);
            int margin = styleProvider.getMarginPx(app);
            textView.setPadding(padding, padding, padding, padding);
            textView.setBackground(styleProvider.createBackground(app));
            frame.setPadding(margin, margin, margin, margin);
        }
        frame.addView(textView);
        toast.setView(frame);
        toast.setDuration(duration);
        toast.setGravity(gravity, xOffset, yOffset);
        return toast;
    }
}
