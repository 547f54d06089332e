package com.syravio.home.adapter;

import io.rong.imkit.conversationlist.model.BaseUiConversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 未读会话列表：只显示有未读消息的会话。已显示的会话在读过之后仍保留，
 * 直到下一次重置（下拉刷新或重新进入标签页）才移出列表。
 */
public class UnReadConversationListAdapter extends MyConversationListAdapter {
    public boolean needsReset = true;

    public void setNeedsReset(boolean needsReset) {
        this.needsReset = needsReset;
    }

    @Override
    public void setDataCollection(List<BaseUiConversation> list) {
        List<BaseUiConversation> shown = needsReset ? new ArrayList<>() : new ArrayList<>(getData());
        needsReset = false;
        if (list != null) {
            List<BaseUiConversation> kept = new ArrayList<>();
            for (BaseUiConversation conversation : list) {
                if (conversation.mCore == null) {
                    continue;
                }
                boolean wasShown = false;
                for (BaseUiConversation old : shown) {
                    if (old.mCore != null && old.mCore.getTargetId().equals(conversation.mCore.getTargetId())
                            && old.mCore.getConversationType() == conversation.mCore.getConversationType()) {
                        wasShown = true;
                        break;
                    }
                }
                if (wasShown || conversation.mCore.getUnreadMessageCount() > 0) {
                    kept.add(conversation);
                }
            }
            list = kept;
        }
        super.setDataCollection(list);
    }
}
