package app.hosts;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main looper.
 */
public abstract class MainThreadExecutor {

    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }
}
