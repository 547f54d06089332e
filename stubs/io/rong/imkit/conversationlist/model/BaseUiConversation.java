// Stand-in for RongCloud IMKit's BaseUiConversation: a conversation as one row of the list.
package io.rong.imkit.conversationlist.model;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imlib.model.Conversation;

public class BaseUiConversation {
    public Conversation mCore;
    public Spannable mConversationContent;
    protected final Context mContext;

    public BaseUiConversation(Context context, Conversation conversation) {
        mContext = context;
        onConversationUpdate(conversation);
    }

    /** Takes the conversation's new state and rebuilds the summary through the message providers. */
    public void onConversationUpdate(Conversation conversation) {
        mCore = conversation;
        mConversationContent = conversation.getLatestMessage() == null ? new SpannableString("")
                : RongConfigCenter.conversationConfig().getMessageSummary(mContext, conversation);
    }
}
