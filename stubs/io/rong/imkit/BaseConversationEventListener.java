// Stand-in for RongCloud IMKit's BaseConversationEventListener: a ConversationEventListener that ignores every event.
package io.rong.imkit;

import io.rong.imlib.model.Conversation;

public class BaseConversationEventListener implements ConversationEventListener {
    @Override
    public void onClearedMessage(Conversation.ConversationType type, String targetId) {
    }

    @Override
    public void onClearedUnreadStatus(Conversation.ConversationType type, String targetId) {
    }

    @Override
    public void onConversationRemoved(Conversation.ConversationType type, String targetId) {
    }
}
