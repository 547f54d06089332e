// Stand-in for RongCloud IMKit's IMCenter: the kit's entry to the client. It runs the app's message
// interceptor around each send, insert and receipt, stores through RongIMClient and tells the
// kit's and the app's listeners.
package io.rong.imkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imkit.event.actionevent.BaseMessageEvent;
import io.rong.imkit.event.actionevent.DeleteEvent;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationStatus;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class IMCenter {
    public enum VoiceMessageType { Ordinary, HighQuality }

    private static final IMCenter INSTANCE = new IMCenter();

    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private MessageInterceptor interceptor;
    private final List<RongIMClient.OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private final List<BaseMessageEvent> messageEvents = new CopyOnWriteArrayList<>();
    private final List<ConversationEventListener> conversationEvents = new CopyOnWriteArrayList<>();
    private final List<RongIMClient.OnRecallMessageListener> recallListeners = new CopyOnWriteArrayList<>();
    private final List<RongIMClient.SyncConversationReadStatusListener> readStatusListeners = new CopyOnWriteArrayList<>();
    private final List<RongIMClient.ConversationStatusListener> conversationStatusListeners = new CopyOnWriteArrayList<>();

    private IMCenter() {
        RongIMClient.addOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                if (interceptor != null && interceptor.interceptReceivedMessage(message, left, hasPackage, offline)) return true;
                for (RongIMClient.OnReceiveMessageWrapperListener l : receiveListeners) {
                    if (l.onReceived(message, left, hasPackage, offline)) break;
                }
                return false;
            }
        });
    }

    public static IMCenter getInstance() { return INSTANCE; }

    static void init(Context context) { INSTANCE.context = context.getApplicationContext(); }

    public Context getContext() { return context; }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    public void setMessageInterceptor(MessageInterceptor interceptor) { this.interceptor = interceptor; }

    // ---- listeners ----

    public void addConnectionStatusListener(RongIMClient.ConnectionStatusListener l) { RongIMClient.addConnectionStatusListener(l); }

    public void removeConnectionStatusListener(RongIMClient.ConnectionStatusListener l) { RongIMClient.removeConnectionStatusListener(l); }

    public void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener l) { receiveListeners.add(l); }

    public void removeOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener l) { receiveListeners.remove(l); }

    public void addMessageEventListener(BaseMessageEvent l) { messageEvents.add(l); }

    public void removeMessageEventListener(BaseMessageEvent l) { messageEvents.remove(l); }

    public void addConversationEventListener(ConversationEventListener l) { conversationEvents.add(l); }

    public void removeConversationEventListener(ConversationEventListener l) { conversationEvents.remove(l); }

    public void addOnRecallMessageListener(RongIMClient.OnRecallMessageListener l) { recallListeners.add(l); }

    public void removeOnRecallMessageListener(RongIMClient.OnRecallMessageListener l) { recallListeners.remove(l); }

    public void addSyncConversationReadStatusListener(RongIMClient.SyncConversationReadStatusListener l) { readStatusListeners.add(l); }

    public void addConversationStatusListener(RongIMClient.ConversationStatusListener l) { conversationStatusListeners.add(l); }

    void notifyConversationStatus(Conversation c) {
        ConversationStatus[] s = {new ConversationStatus(c.getConversationType(), c.getTargetId(), c.getNotificationStatus(), c.isTop())};
        for (RongIMClient.ConversationStatusListener l : conversationStatusListeners) l.onStatusChanged(s);
    }

    // ---- sending ----

    /** The SDK runs the interceptor and calls back on the main thread: a send or insert from another thread is handed there. */
    private boolean onMainThread(Runnable again) {
        if (Looper.myLooper() == Looper.getMainLooper()) return true;
        main.post(again);
        return false;
    }

    /**
     * Send: the interceptor may stop it; else the message is stored as the current user's, shown
     * as sending, then marked sent (there is no server to refuse it) and reported.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (!onMainThread(() -> sendMessage(message, pushContent, pushData, callback))) return;
        if (interceptor != null && interceptor.interceptOnSendMessage(message)) {
            if (callback != null) callback.onError(message, RongIMClient.ErrorCode.UNKNOWN);
            return;
        }
        message.setSenderUserId(RongIMClient.getInstance().getCurrentUserId());
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentStatus(Message.SentStatus.SENDING);
        RongIMClient.getInstance().store(message);
        if (callback != null) callback.onAttached(message);
        message.setSentStatus(Message.SentStatus.SENT);
        if (callback != null) callback.onSuccess(message);
        if (interceptor != null) interceptor.interceptOnSentMessage(message);
        for (BaseMessageEvent l : messageEvents) l.onSendMessage(message);
    }

    /** Media stay where they are on this device (no upload server), so this is a plain send. */
    public void sendMediaMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMediaMessageCallback callback) {
        sendMessage(message, pushContent, pushData, callback);
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus, MessageContent content, RongIMClient.ResultCallback<Message> callback) {
        if (!onMainThread(() -> insertOutgoingMessage(type, targetId, sentStatus, content, callback))) return;
        long time = System.currentTimeMillis();
        if (interceptor != null && (interceptor.interceptOnInsertOutgoingMessage(type, targetId, sentStatus, content, time)
                || interceptor.interceptOnInsertOutgoingMessage(type, targetId, sentStatus, content, time, callback))) {
            return;
        }
        Message m = Message.obtain(targetId, type, content);
        m.setSenderUserId(RongIMClient.getInstance().getCurrentUserId());
        m.setMessageDirection(Message.MessageDirection.SEND);
        m.setSentStatus(sentStatus);
        m.setSentTime(time);
        insert(m, callback);
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderId, Message.ReceivedStatus receivedStatus, MessageContent content, long time, RongIMClient.ResultCallback<Message> callback) {
        if (!onMainThread(() -> insertIncomingMessage(type, targetId, senderId, receivedStatus, content, time, callback))) return;
        if (interceptor != null && interceptor.interceptOnInsertIncomingMessage(type, targetId, senderId, receivedStatus, content, time)) return;
        Message m = Message.obtain(targetId, type, content);
        m.setSenderUserId(senderId);
        m.setMessageDirection(Message.MessageDirection.RECEIVE);
        m.setReceivedStatus(receivedStatus);
        m.setSentStatus(Message.SentStatus.SENT);
        m.setSentTime(time);
        insert(m, callback);
    }

    private void insert(Message m, RongIMClient.ResultCallback<Message> callback) {
        RongIMClient.getInstance().store(m);
        if (callback != null) callback.onSuccess(m);
        for (BaseMessageEvent l : messageEvents) l.onInsertMessage(m);
    }

    // ---- changing what is stored ----

    public void deleteMessages(Conversation.ConversationType type, String targetId, int[] ids, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().deleteMessages(ids);
        if (callback != null) callback.onSuccess(true);
        DeleteEvent e = new DeleteEvent(type, targetId, ids);
        for (BaseMessageEvent l : messageEvents) l.onDeleteMessage(e);
    }

    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime, boolean cleanRemote, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().clearMessages(type, targetId, recordTime);
        if (callback != null) callback.onSuccess();
        for (BaseMessageEvent l : messageEvents) l.onClearMessages(Message.obtain(targetId, type, null));
        for (ConversationEventListener l : conversationEvents) l.onClearedMessage(type, targetId);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        Conversation c = RongIMClient.getInstance().conversation(type, targetId, false);
        if (c != null) c.setUnreadMessageCount(0);
        for (Message m : RongIMClient.getInstance().messagesOf(type, targetId)) m.getReceivedStatus().setRead();
        if (callback != null) callback.onSuccess(true);
        for (ConversationEventListener l : conversationEvents) l.onClearedUnreadStatus(type, targetId);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
        for (ConversationEventListener l : conversationEvents) l.onConversationRemoved(type, targetId);
    }

    /** Read state is already on this device; other devices of the user would be told by the server. */
    public void syncConversationReadStatus(Conversation.ConversationType type, String targetId, long timestamp, RongIMClient.OperationCallback callback) {
        if (callback != null) callback.onSuccess();
    }

    /** The sender's device would be told by the server; there is none. */
    public void sendReadReceiptMessage(Conversation.ConversationType type, String targetId, long timestamp, IRongCallback.ISendMessageCallback callback) {
    }

    /** Media are never downloaded (they are local), so there is nothing to cancel. */
    public void cancelDownloadMediaMessage(Message message, RongIMClient.OperationCallback callback) {
        if (callback != null) callback.onSuccess();
    }
}
