/*
 * Relays swipe navigation to the last registered SwipeListener, held through a SoftReference so
 * the singleton does not keep it strongly reachable. When no listener was set or it has been
 * collected, the swipe calls return null and the swipe counts as finished.
 */
package app.common;

import com.syravio.module.job.JobSwipeItemTo;

import java.lang.ref.SoftReference;

public class SwipeManager {
    private static volatile SwipeManager instance;

    public static SwipeManager getInstance() {
        if (instance == null) {
            synchronized (SwipeManager.class) {
                if (instance == null) instance = new SwipeManager();
            }
        }
        return instance;
    }

    private SoftReference<SwipeListener> listenerRef;

    public interface SwipeListener {
        JobSwipeItemTo onSwipeNext();

        JobSwipeItemTo onSwipePreview();

        boolean isSwipeEnd();
    }

    public JobSwipeItemTo swipeNext() {
        // swipeNext stops at the end, while swipePreview below has no such check.
        if (isSwipeFinished()) return null;
        SwipeListener listener = getListener();
        if (listener == null) return null;
        return listener.onSwipeNext();
    }

    public JobSwipeItemTo swipePreview() {
        SwipeListener listener = getListener();
        if (listener == null) return null;
        return listener.onSwipePreview();
    }

    public boolean isSwipeFinished() {
        SwipeListener listener = getListener();
        return listener == null || listener.isSwipeEnd();
    }

    public void setSwipeListener(SwipeListener listener) {
        // Replaces any earlier listener. Passing null stores a reference to null, which reads as
        // having no listener.
        this.listenerRef = new SoftReference<>(listener);
    }

    public SwipeListener getListener() {
        if (listenerRef == null) return null;
        return listenerRef.get();
    }
}
