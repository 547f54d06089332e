package com.syravio.im;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 未读消息数管理类: 统计单聊、群聊和系统会话的未读数, 通知注册的监听。
 * count 是未读消息总数, threadCount 是有未读消息的会话数。
 */
public class UnreadCountManager {
    public final CopyOnWriteArrayList<UnreadChangeListener> listeners = new CopyOnWriteArrayList<>();
    public int count;
    public int threadCount;

    public interface UnreadChangeListener {
        void onUnreadChanged(int count, int threadCount);
    }

    public static abstract class InstanceHolder {
        public static UnreadCountManager instance = new UnreadCountManager();
    }

    public static UnreadCountManager getInstance() {
        return InstanceHolder.instance;
    }

    public void addListener(UnreadChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(UnreadChangeListener listener) {
        listeners.remove(listener);
    }

    // 用最近一次统计的数字通知所有监听
    public void notifyListeners() {
        for (UnreadChangeListener listener : listeners) {
            listener.onUnreadChanged(count, threadCount);
        }
    }

    // 重新统计未读数, 统计完通知监听
    public void refreshUnreadCount() {
        RongCoreClient.getInstance().getUnreadConversationList(new IRongCoreCallback.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                int total = 0;
                if (conversations != null) {
                    for (Conversation conversation : conversations) {
                        total += conversation.getUnreadMessageCount();
                    }
                }
                count = total;
                threadCount = conversations == null ? 0 : conversations.size();
                notifyListeners();
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
            }
        }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP, Conversation.ConversationType.SYSTEM);
    }
}
