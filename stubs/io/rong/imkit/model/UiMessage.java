// Stand-in for RongCloud IMKit's UiMessage: a message as one row of the chat list.
package io.rong.imkit.model;

import android.text.SpannableStringBuilder;

import java.util.HashMap;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class UiMessage {
    private Message message;
    private boolean change;
    private SpannableStringBuilder contentSpannable;

    public UiMessage(Message message) { this.message = message; }

    public Message getMessage() { return message; }

    public void setMessage(Message message) { this.message = message; }

    public MessageContent getContent() { return message.getContent(); }

    public void setContent(MessageContent content) { message.setContent(content); }

    public int getMessageId() { return message.getMessageId(); }

    public String getUId() { return message.getUId(); }

    public String getTargetId() { return message.getTargetId(); }

    public String getSenderUserId() { return message.getSenderUserId(); }

    public Conversation.ConversationType getConversationType() { return message.getConversationType(); }

    public Message.MessageDirection getMessageDirection() { return message.getMessageDirection(); }

    public Message.SentStatus getSentStatus() { return message.getSentStatus(); }

    public long getSentTime() { return message.getSentTime(); }

    public String getObjectName() { return message.getObjectName(); }

    /** Translation is a server service; nothing is ever translated here (status 0, no text). */
    public int getTranslateStatus() { return 0; }

    public String getTranslatedContent() { return null; }

    public HashMap<String, String> getExpansion() { return message.getExpansion(); }

    public void setExpansion(HashMap<String, String> expansion) { message.setExpansion(expansion); }

    /** The sender: the user info the message carries, else the one the app's provider gives. */
    public UserInfo getUserInfo() {
        UserInfo info = message.getContent() == null ? null : message.getContent().getUserInfo();
        return info != null ? info : RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
    }

    public boolean isChange() { return change; }

    public void setChange(boolean change) { this.change = change; }

    public SpannableStringBuilder getContentSpannable() { return contentSpannable; }

    public void setContentSpannable(SpannableStringBuilder s) { contentSpannable = s; }

    @Override
    public boolean equals(Object o) {
        return o instanceof UiMessage && ((UiMessage) o).message.getMessageId() == message.getMessageId()
                && (message.getMessageId() != 0 || ((UiMessage) o).message == message);
    }

    @Override
    public int hashCode() { return message.getMessageId(); }
}
