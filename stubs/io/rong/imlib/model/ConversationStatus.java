// Stand-in for RongCloud IMLib's ConversationStatus: a changed top/mute state of a conversation.
package io.rong.imlib.model;

public class ConversationStatus {
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final Conversation.ConversationNotificationStatus notifyStatus;
    private final boolean top;

    public ConversationStatus(Conversation.ConversationType type, String targetId, Conversation.ConversationNotificationStatus notifyStatus, boolean top) {
        this.conversationType = type;
        this.targetId = targetId;
        this.notifyStatus = notifyStatus;
        this.top = top;
    }

    public Conversation.ConversationType getConversationType() { return conversationType; }

    public String getTargetId() { return targetId; }

    public Conversation.ConversationNotificationStatus getNotifyStatus() { return notifyStatus; }

    public boolean isTop() { return top; }
}
