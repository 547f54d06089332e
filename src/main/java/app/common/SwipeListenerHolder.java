package app.common;

import com.syravio.module.job.ResumeSwipeItemTo;

import java.lang.ref.SoftReference;

/**
 * Resume twin of SwipeManager: forwards the resume detail page's swipe to the list that opened it.
 */
public class SwipeListenerHolder {
    private static volatile SwipeListenerHolder instance;

    public static SwipeListenerHolder getInstance() {
        if (instance == null) {
            synchronized (SwipeListenerHolder.class) {
                if (instance == null) instance = new SwipeListenerHolder();
            }
        }
        return instance;
    }

    /**
     * Held softly, as in SwipeManager; a cleared reference counts as no listener.
     */
    private SoftReference<SwipeListener> listenerRef;

    public interface SwipeListener {
        boolean isSwipeEnd();

        ResumeSwipeItemTo onSwipeNext();
    }

    public void setSwipeListener(SwipeListener listener) {
        this.listenerRef = new SoftReference<>(listener);
    }

    public boolean isSwipeDone() {
        SwipeListener listener = listenerRef == null ? null : listenerRef.get();
        return listener == null || listener.isSwipeEnd();
    }

    /**
     * Null when the swipe is done, including before any listener is set.
     */
    public ResumeSwipeItemTo takeNextSwipeItem() {
        if (isSwipeDone()) return null;
        SwipeListener listener = listenerRef.get();
        return listener == null ? null : listener.onSwipeNext();
    }
}
