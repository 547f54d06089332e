// Stand-in for RongCloud IMKit's DeleteEvent: messages were deleted.
package io.rong.imkit.event.actionevent;

import io.rong.imlib.model.Conversation;

public class DeleteEvent {
    private final Conversation.ConversationType type;
    private final String targetId;
    private final int[] messageIds;

    public DeleteEvent(Conversation.ConversationType type, String targetId, int[] messageIds) {
        this.type = type;
        this.targetId = targetId;
        this.messageIds = messageIds;
    }

    public Conversation.ConversationType getConversationType() { return type; }

    public String getTargetId() { return targetId; }

    public int[] getMessageIds() { return messageIds; }
}
