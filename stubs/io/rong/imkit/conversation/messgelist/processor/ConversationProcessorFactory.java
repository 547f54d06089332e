// Stand-in for RongCloud IMKit's ConversationProcessorFactory: per-type processors of the chat
// screen. The stand-in chat treats every type alike, so a processor is only kept.
package io.rong.imkit.conversation.messgelist.processor;

import java.util.EnumMap;
import java.util.Map;

import io.rong.imlib.model.Conversation;

public class ConversationProcessorFactory {
    private static final ConversationProcessorFactory INSTANCE = new ConversationProcessorFactory();

    private final Map<Conversation.ConversationType, Object> processors = new EnumMap<>(Conversation.ConversationType.class);

    public static ConversationProcessorFactory getInstance() { return INSTANCE; }

    public void setProcessor(Conversation.ConversationType type, Object processor) { processors.put(type, processor); }
}
