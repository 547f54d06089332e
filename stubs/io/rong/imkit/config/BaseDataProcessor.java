// Stand-in for RongCloud IMKit's BaseDataProcessor: which conversation types the list shows and how it filters them.
package io.rong.imkit.config;

import java.util.List;

import io.rong.imlib.model.Conversation;

public class BaseDataProcessor<T> {
    public Conversation.ConversationType[] supportedTypes() {
        return new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP, Conversation.ConversationType.SYSTEM};
    }

    public List<T> filtered(List<T> data) { return data; }

    public boolean isGathered(Conversation.ConversationType type) { return false; }
}
