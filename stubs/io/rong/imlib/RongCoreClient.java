// Stand-in for RongCloud IMLib's RongCoreClient: the core-API view of the same local store as RongIMClient.
package io.rong.imlib;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Conversation;

public class RongCoreClient {
    private static final RongCoreClient INSTANCE = new RongCoreClient();

    public static RongCoreClient getInstance() { return INSTANCE; }

    public void getConversationTopStatus(String targetId, Conversation.ConversationType type, IRongCoreCallback.ResultCallback<Boolean> callback) {
        Conversation c = RongIMClient.getInstance().conversation(type, targetId, false);
        callback.onSuccess(c != null && c.isTop());
    }

    public void getUnreadConversationList(IRongCoreCallback.ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> out = new ArrayList<>();
        for (Conversation c : RongIMClient.getInstance().conversationList(types)) if (c.getUnreadMessageCount() > 0) out.add(c);
        callback.onSuccess(out);
    }
}
