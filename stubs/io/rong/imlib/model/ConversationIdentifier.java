// Stand-in for RongCloud IMLib's ConversationIdentifier: type and target id of a conversation.
package io.rong.imlib.model;

public class ConversationIdentifier {
    private Conversation.ConversationType type;
    private String targetId;
    private String channelId;

    public ConversationIdentifier() {
    }

    public ConversationIdentifier(Conversation.ConversationType type, String targetId) {
        this.type = type;
        this.targetId = targetId;
    }

    public static ConversationIdentifier obtain(Conversation.ConversationType type, String targetId, String channelId) {
        ConversationIdentifier c = new ConversationIdentifier(type, targetId);
        c.channelId = channelId;
        return c;
    }

    public Conversation.ConversationType getType() { return type; }

    public String getTargetId() { return targetId; }

    public String getChannelId() { return channelId; }
}
