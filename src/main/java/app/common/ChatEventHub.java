/*
 * Forwards chat events to a single registered Listener held by a process-wide singleton. Each
 * dispatch method and setListener lock the same hub instance, so a listener swap cannot interleave
 * with a dispatch. While no listener is set, dispatched events are dropped.
 */
package app.common;

public class ChatEventHub {

    public interface Listener {
        void onItem(int conversationType, String targetId);
        void onCode(int conversationType);
        void onText(String text);
    }

    public static volatile ChatEventHub instance;

    public Listener listener;

    public static ChatEventHub getInstance() {
        if (instance == null) {
            synchronized (ChatEventHub.class) {
                // Second null check under the class lock, so two threads racing past the first
                // check still create only one hub; volatile makes the finished object visible to
                // them.
                if (instance == null) {
                    instance = new ChatEventHub();
                }
            }
        }
        return instance;
    }

    public synchronized void dispatchText(String text) {
        if (listener != null) listener.onText(text);
    }

    public synchronized void dispatchCode(int code) {
        if (listener != null) listener.onCode(code);
    }

    public synchronized void dispatchItem(int type, String targetId) {
        if (listener != null) listener.onItem(type, targetId);
    }

    /**
     * 设置监听，为null时会取消，当事件有变化是会调用listener中相关方法
     */
    public synchronized void setListener(Listener listener) {
        this.listener = listener;
    }
}
