/*
 * Narrows a chat conversation list to private chats whose target currently has an active proxy. It
 * removes every other entry in place before the base adapter receives the list.
 */
package com.syravio.home.adapter;

import com.syravio.im.AIProxyManager;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imlib.model.Conversation;

import java.util.Iterator;
import java.util.List;

public class AIProxyConversationListAdapter extends MyConversationListAdapter {
    /**
     * Mutates the list it is given, so the caller's list loses the removed entries too. Removal
     * goes through the iterator so the loop can delete entries while walking the list.
     */
    public final void filterConversations(List<BaseUiConversation> conversations) {
        if (conversations != null && conversations.size() > 0) {
            Iterator<BaseUiConversation> iterator = conversations.iterator();
            while (iterator.hasNext()) {
                BaseUiConversation conversation = iterator.next();
                Conversation model = conversation.mCore;
                if (model == null) {
                    return;
                }
                if (model.getConversationType() == Conversation.ConversationType.PRIVATE &&
                        AIProxyManager.getInstance().isProxyActive(model.getTargetId())) {
                    continue;
                }
                iterator.remove();
            }
        }
    }

    @Override
    public void setDataCollection(List<BaseUiConversation> mUiConversationList) {
        // Filtering happens before super, so the base adapter only ever stores the narrowed list.
        filterConversations(mUiConversationList);
        super.setDataCollection(mUiConversationList);
    }
}
