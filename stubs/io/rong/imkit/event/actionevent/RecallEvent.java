// Stand-in for RongCloud IMKit's RecallEvent: a message was recalled.
package io.rong.imkit.event.actionevent;

import io.rong.imlib.model.Conversation;
import io.rong.message.RecallNotificationMessage;

public class RecallEvent {
    private final Conversation.ConversationType type;
    private final String targetId;
    private final int messageId;
    private final RecallNotificationMessage recallMessage;

    public RecallEvent(Conversation.ConversationType type, String targetId, int messageId, RecallNotificationMessage recallMessage) {
        this.type = type;
        this.targetId = targetId;
        this.messageId = messageId;
        this.recallMessage = recallMessage;
    }

    public Conversation.ConversationType getConversationType() { return type; }

    public String getTargetId() { return targetId; }

    public int getMessageId() { return messageId; }

    public RecallNotificationMessage getRecallNotificationMessage() { return recallMessage; }
}
