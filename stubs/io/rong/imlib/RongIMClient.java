// Stand-in for RongCloud IMLib's RongIMClient: the IM client. With no IM server it keeps every
// conversation and message in memory on this device; a send is stored and reported sent, remote
// history is the local history.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.message.RecallNotificationMessage;

public class RongIMClient {
    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1, "Network is unavailable."), CONNECTED(0, "Connect Success."),
            CONNECTING(1, "Connecting"), UNCONNECTED(2, "Disconnected"),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3, "Login on the other device, and be kicked offline."),
            TOKEN_INCORRECT(4, "Token incorrect."), CONN_USER_BLOCKED(6, "User blocked by admin"),
            SIGN_OUT(12, "user sign out"), SUSPEND(13, "SUSPEND"), TIMEOUT(14, "TIMEOUT"),
            CONNECTION_STATUS_PROXY_UNAVAILABLE(15, "Proxy unavailable");

            private final int value;
            private final String message;

            ConnectionStatus(int value, String message) {
                this.value = value;
                this.message = message;
            }

            public int getValue() { return value; }

            public String getMessage() { return message; }
        }

        void onChanged(ConnectionStatus status);
    }

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"), PARAMETER_ERROR(33003, "parameter error"), APP_NOT_CONNECT(33001, "not connected"),
        IPC_DISCONNECT(-2, "IPC is not connected"), RC_NET_CHANNEL_INVALID(30001, "net channel invalid"),
        RC_CONNECTION_EXIST(34001, "connection exists"), RC_CONN_USER_BLOCKED(31009, "user blocked");

        public final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() { return code; }

        public String getMessage() { return msg; }
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004), RC_CONN_USER_BLOCKED(31009), RC_CONNECTION_EXIST(34001);

        private final int code;

        ConnectionErrorCode(int code) { this.code = code; }

        public int getValue() { return code; }
    }

    public enum DatabaseOpenStatus { DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode code);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode code);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        /** left: messages still queued; hasPackage: more packages on the server; offline: synced, not live. */
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public interface OnRecallMessageListener {
        boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage);
    }

    public interface SyncConversationReadStatusListener {
        void onSyncConversationReadStatus(Conversation.ConversationType type, String targetId);
    }

    public interface ConversationStatusListener {
        void onStatusChanged(io.rong.imlib.model.ConversationStatus[] statuses);
    }

    public interface MessageExpansionListener {
        void onMessageExpansionUpdate(Map<String, String> expansion, Message message);

        void onMessageExpansionRemove(List<String> keyArray, Message message);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    private final List<Message> messages = new ArrayList<>();
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    final List<ConnectionStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    final List<OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private final Handler main = new Handler(Looper.getMainLooper());
    private MessageExpansionListener expansionListener;
    private String currentUserId;
    private int lastMessageId;

    public static RongIMClient getInstance() { return INSTANCE; }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> type : types) {
            MessageTag tag = type.getAnnotation(MessageTag.class);
            if (tag != null) INSTANCE.messageTypes.put(tag.value(), type);
        }
    }

    /**
     * Without an IM server a non-empty token is accepted at once: it names the user, as the text
     * before any '@' (the app's backend hands out "userId@..." tokens).
     */
    public static void connect(String token, ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            INSTANCE.setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) INSTANCE.onMain(() -> callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT));
            return;
        }
        String userId = token.contains("@") ? token.substring(0, token.indexOf('@')) : token;
        INSTANCE.currentUserId = userId;
        if (callback != null) INSTANCE.onMain(() -> callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS));
        INSTANCE.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) INSTANCE.onMain(() -> callback.onSuccess(userId));
    }

    /** The SDK calls back and tells its status listeners on the main thread: a call from another thread is handed there. */
    private void onMain(Runnable call) {
        if (Looper.myLooper() == Looper.getMainLooper()) call.run();
        else main.post(call);
    }

    public void disconnect() { setStatus(ConnectionStatusListener.ConnectionStatus.UNCONNECTED); }

    public void logout() {
        currentUserId = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    public void appOnStart() {
    }

    public String getCurrentUserId() { return currentUserId; }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() { return status; }

    private void setStatus(ConnectionStatusListener.ConnectionStatus s) {
        status = s;
        for (ConnectionStatusListener l : statusListeners) onMain(() -> l.onChanged(s));
    }

    /** Kilobytes; GIFs above this are sent as files. */
    public int getGIFLimitSize() { return 2048; }

    public static void addConnectionStatusListener(ConnectionStatusListener l) { INSTANCE.statusListeners.add(l); }

    public static void removeConnectionStatusListener(ConnectionStatusListener l) { INSTANCE.statusListeners.remove(l); }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener l) { INSTANCE.receiveListeners.add(l); }

    /**
     * A message arriving from another user (the IM server's part): it is stored as received and
     * handed to the receive listeners.
     */
    public void deliver(Message m) {
        m.setMessageDirection(Message.MessageDirection.RECEIVE);
        m.setSentStatus(Message.SentStatus.SENT);
        m.setReceivedTime(System.currentTimeMillis());
        store(m);
        for (OnReceiveMessageWrapperListener l : receiveListeners) l.onReceived(m, 0, false, false);
    }

    // ---- the store ----

    private static String key(Conversation.ConversationType type, String targetId) { return type + ":" + targetId; }

    /** Keeps a message and updates its conversation; called for sent, inserted and received messages. */
    public synchronized Message store(Message m) {
        m.setMessageId(++lastMessageId);
        if (m.getSentTime() == 0) m.setSentTime(System.currentTimeMillis());
        if (m.getUId() == null) m.setUId("local-" + m.getMessageId());
        messages.add(m);
        Conversation c = conversation(m.getConversationType(), m.getTargetId(), true);
        MessageTag tag = m.getContent() == null ? null : m.getContent().getClass().getAnnotation(MessageTag.class);
        boolean persisted = tag == null || (tag.flag() & MessageTag.ISPERSISTED) != 0;
        if (persisted) c.setMessage(m);
        if (tag != null && tag.flag() == MessageTag.ISCOUNTED && m.getMessageDirection() == Message.MessageDirection.RECEIVE
                && !m.getReceivedStatus().isRead()) {
            c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
        }
        return m;
    }

    public synchronized Message findMessage(int id) {
        for (Message m : messages) if (m.getMessageId() == id) return m;
        return null;
    }

    private synchronized Message findByUId(String uid) {
        for (Message m : messages) if (TextUtils.equals(m.getUId(), uid)) return m;
        return null;
    }

    public synchronized Conversation conversation(Conversation.ConversationType type, String targetId, boolean create) {
        Conversation c = conversations.get(key(type, targetId));
        if (c == null && create) {
            c = Conversation.obtain(type, targetId, null);
            conversations.put(key(type, targetId), c);
        }
        return c;
    }

    /** Messages of one conversation, oldest first. */
    public synchronized List<Message> messagesOf(Conversation.ConversationType type, String targetId) {
        List<Message> out = new ArrayList<>();
        for (Message m : messages) if (m.getConversationType() == type && TextUtils.equals(m.getTargetId(), targetId)) out.add(m);
        return out;
    }

    /** Drops messages by id and brings the conversation's latest message up to date. */
    public synchronized void deleteMessages(int[] ids) {
        for (int id : ids) {
            Message m = findMessage(id);
            if (m == null) continue;
            messages.remove(m);
            Conversation c = conversation(m.getConversationType(), m.getTargetId(), false);
            if (c != null && c.getMessage() == m) {
                List<Message> rest = messagesOf(m.getConversationType(), m.getTargetId());
                c.setMessage(rest.isEmpty() ? null : rest.get(rest.size() - 1));
            }
        }
    }

    public synchronized void clearMessages(Conversation.ConversationType type, String targetId, long before) {
        for (Message m : messagesOf(type, targetId)) if (before <= 0 || m.getSentTime() <= before) messages.remove(m);
        Conversation c = conversation(type, targetId, false);
        if (c != null) {
            List<Message> rest = messagesOf(type, targetId);
            c.setMessage(rest.isEmpty() ? null : rest.get(rest.size() - 1));
            c.setUnreadMessageCount(0);
        }
    }

    /** Conversations with a message, top ones first, then the newest. */
    public synchronized List<Conversation> conversationList(Conversation.ConversationType... types) {
        List<Conversation> out = new ArrayList<>();
        List<Conversation.ConversationType> wanted = types == null || types.length == 0 ? null : Arrays.asList(types);
        for (Conversation c : conversations.values()) {
            if ((wanted == null || wanted.contains(c.getConversationType())) && c.getMessage() != null) out.add(c);
        }
        Collections.sort(out, (a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(b.getSentTime(), a.getSentTime()));
        return out;
    }

    // ---- queries ----

    /** Up to count messages older than oldestMessageId (-1: from the newest), newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, String objectName, int oldestMessageId, int count, ResultCallback<List<Message>> callback) {
        List<Message> all = messagesOf(type, targetId);
        List<Message> out = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && out.size() < count; i--) {
            Message m = all.get(i);
            if (oldestMessageId > 0 && m.getMessageId() >= oldestMessageId) continue;
            if (objectName == null || objectName.equals(m.getObjectName())) out.add(m);
        }
        if (callback != null) callback.onSuccess(out);
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count, ResultCallback<List<Message>> callback) {
        getHistoryMessages(type, targetId, null, oldestMessageId, count, callback);
    }

    /** There is no server copy: the local history older than dateTime (0: all) is the remote one. */
    public void getRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long dateTime, int count, ResultCallback<List<Message>> callback) {
        List<Message> all = messagesOf(type, targetId);
        List<Message> out = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && out.size() < count; i--) {
            if (dateTime <= 0 || all.get(i).getSentTime() < dateTime) out.add(all.get(i));
        }
        if (callback != null) callback.onSuccess(out);
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        if (callback != null) callback.onSuccess(conversationList(types));
    }

    public void getBlockedConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> out = new ArrayList<>();
        for (Conversation c : conversationList(types)) {
            if (c.getNotificationStatus() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) out.add(c);
        }
        if (callback != null) callback.onSuccess(out);
    }

    private static boolean matches(Message m, String keyword) {
        List<String> words = m.getContent() == null ? null : m.getContent().getSearchableWord();
        if (words == null || TextUtils.isEmpty(keyword)) return false;
        for (String word : words) if (word != null && word.contains(keyword)) return true;
        return false;
    }

    public void searchConversations(String keyword, Conversation.ConversationType[] types, String[] objectNames, ResultCallback<List<SearchConversationResult>> callback) {
        List<SearchConversationResult> out = new ArrayList<>();
        List<String> names = Arrays.asList(objectNames);
        for (Conversation c : conversationList(types)) {
            int n = 0;
            for (Message m : messagesOf(c.getConversationType(), c.getTargetId())) {
                if (names.contains(m.getObjectName()) && matches(m, keyword)) n++;
            }
            if (n > 0) out.add(new SearchConversationResult(c, n));
        }
        if (callback != null) callback.onSuccess(out);
    }

    /** Matching messages, newest first; count 0 means all, beginTime 0 means from the newest. */
    public void searchMessages(Conversation.ConversationType type, String targetId, String keyword, int count, long beginTime, ResultCallback<List<Message>> callback) {
        List<Message> all = messagesOf(type, targetId);
        List<Message> out = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && (count == 0 || out.size() < count); i--) {
            Message m = all.get(i);
            if ((beginTime <= 0 || m.getSentTime() < beginTime) && matches(m, keyword)) out.add(m);
        }
        if (callback != null) callback.onSuccess(out);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId, ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation c = conversation(type, targetId, false);
        if (callback != null) callback.onSuccess(c == null ? Conversation.ConversationNotificationStatus.NOTIFY : c.getNotificationStatus());
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        Conversation c;
        synchronized (this) {
            c = conversations.remove(key(type, targetId));
        }
        if (callback != null) callback.onSuccess(c != null);
    }

    // ---- message expansion ----

    public void setMessageExpansionListener(MessageExpansionListener listener) { expansionListener = listener; }

    public void updateMessageExpansion(Map<String, String> expansion, String messageUId, OperationCallback callback) {
        Message m = findByUId(messageUId);
        if (m == null) {
            if (callback != null) callback.onError(ErrorCode.PARAMETER_ERROR);
            return;
        }
        HashMap<String, String> map = m.getExpansion() == null ? new HashMap<>() : m.getExpansion();
        map.putAll(expansion);
        m.setExpansion(map);
        if (callback != null) callback.onSuccess();
        if (expansionListener != null) expansionListener.onMessageExpansionUpdate(expansion, m);
    }

    /** Nobody else is on this device to see it. */
    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {
    }
}
