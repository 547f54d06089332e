// Stand-in for RongCloud IMLib's Conversation: one chat (private, group, system ...) and its latest message.
package io.rong.imlib.model;

import java.util.Map;

public class Conversation {
    public enum ConversationType {
        NONE(0, "none"), PRIVATE(1, "private"), DISCUSSION(2, "discussion"), GROUP(3, "group"),
        CHATROOM(4, "chatroom"), CUSTOMER_SERVICE(5, "customer_service"), SYSTEM(6, "system"),
        APP_PUBLIC_SERVICE(7, "app_public_service"), PUBLIC_SERVICE(8, "public_service"),
        PUSH_SERVICE(9, "push_service"), ENCRYPTED(11, "encrypted");

        private final int value;
        private final String name;

        ConversationType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() { return value; }

        public String getName() { return name; }

        public static ConversationType setValue(int code) {
            for (ConversationType t : values()) if (t.value == code) return t;
            return PRIVATE;
        }
    }

    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB(0), NOTIFY(1);

        private final int value;

        ConversationNotificationStatus(int value) { this.value = value; }

        public int getValue() { return value; }

        public static ConversationNotificationStatus setValue(int code) { return code == 0 ? DO_NOT_DISTURB : NOTIFY; }
    }

    private ConversationType conversationType;
    private String targetId;
    private String channelId;
    private String conversationTitle;
    private String portraitUrl;
    private int unreadMessageCount;
    private boolean isTop;
    private ConversationNotificationStatus notificationStatus = ConversationNotificationStatus.NOTIFY;
    private Message latest;
    private int mentionedCount;

    public Conversation() {
    }

    public static Conversation obtain(ConversationType type, String targetId, String title) {
        Conversation c = new Conversation();
        c.conversationType = type;
        c.targetId = targetId;
        c.conversationTitle = title;
        return c;
    }

    public ConversationType getConversationType() { return conversationType; }

    public void setConversationType(ConversationType type) { conversationType = type; }

    public String getTargetId() { return targetId; }

    public void setTargetId(String id) { targetId = id; }

    public String getChannelId() { return channelId; }

    public String getConversationTitle() { return conversationTitle; }

    public void setConversationTitle(String title) { conversationTitle = title; }

    public String getPortraitUrl() { return portraitUrl; }

    public void setPortraitUrl(String url) { portraitUrl = url; }

    public int getUnreadMessageCount() { return unreadMessageCount; }

    public void setUnreadMessageCount(int n) { unreadMessageCount = n; }

    public int getMentionedCount() { return mentionedCount; }

    public boolean isTop() { return isTop; }

    public void setTop(boolean top) { isTop = top; }

    public ConversationNotificationStatus getNotificationStatus() { return notificationStatus; }

    public void setNotificationStatus(ConversationNotificationStatus s) { notificationStatus = s; }

    /** The latest message as a whole (the app reads it next to the latest-message fields). */
    public Message getMessage() { return latest; }

    public void setMessage(Message m) { latest = m; }

    public MessageContent getLatestMessage() { return latest == null ? null : latest.getContent(); }

    public int getLatestMessageId() { return latest == null ? 0 : latest.getMessageId(); }

    public String getLatestMessageUId() { return latest == null ? null : latest.getUId(); }

    public Message.MessageDirection getLatestMessageDirection() { return latest == null ? null : latest.getMessageDirection(); }

    public Map<String, String> getLatestExpansion() { return latest == null ? null : latest.getExpansion(); }

    public String getObjectName() { return latest == null ? null : latest.getObjectName(); }

    public String getSenderUserId() { return latest == null ? null : latest.getSenderUserId(); }

    public String getSenderUserName() {
        MessageContent c = getLatestMessage();
        return c == null || c.getUserInfo() == null ? null : c.getUserInfo().getName();
    }

    public long getSentTime() { return latest == null ? 0 : latest.getSentTime(); }

    public long getReceivedTime() { return latest == null ? 0 : latest.getReceivedTime(); }

    public Message.SentStatus getSentStatus() { return latest == null ? null : latest.getSentStatus(); }
}
