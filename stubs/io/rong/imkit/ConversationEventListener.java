// Stand-in for RongCloud IMKit's ConversationEventListener: changes to conversations made through the kit.
package io.rong.imkit;

import io.rong.imlib.model.Conversation;

public interface ConversationEventListener {
    void onClearedMessage(Conversation.ConversationType type, String targetId);

    void onClearedUnreadStatus(Conversation.ConversationType type, String targetId);

    void onConversationRemoved(Conversation.ConversationType type, String targetId);
}
