// Stand-in for RongCloud IMLib's Message: one stored chat message around a MessageContent.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

import io.rong.imlib.MessageTag;

public class Message implements Parcelable {
    public enum MessageDirection { SEND, RECEIVE }

    public enum SentStatus { SENDING, FAILED, SENT, RECEIVED, READ, DESTROYED, CANCELED }

    /** Flags of a received message (bit 1 read, 2 listened, 4 downloaded, 8 retrieved). */
    public static class ReceivedStatus {
        private int flag;

        public ReceivedStatus(int flag) { this.flag = flag; }

        public int getFlag() { return flag; }

        public boolean isRead() { return (flag & 1) != 0; }

        public void setRead() { flag |= 1; }
    }

    /** The same settings as {@link io.rong.imlib.model.MessageConfig}, under the name some callers use. */
    public static class MessageConfig extends io.rong.imlib.model.MessageConfig {
        MessageConfig(boolean disableNotification) { super(disableNotification); }
    }

    private int messageId;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private String channelId;
    private String senderUserId;
    private MessageDirection messageDirection = MessageDirection.SEND;
    private SentStatus sentStatus = SentStatus.SENDING;
    private ReceivedStatus receivedStatus = new ReceivedStatus(0);
    private long sentTime;
    private long receivedTime;
    private String objectName;
    private MessageContent content;
    private String extra;
    private String uId;
    private boolean canIncludeExpansion;
    private boolean offline;
    private HashMap<String, String> expansion;
    private MessageConfig messageConfig;

    public Message() {
    }

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message m = new Message();
        m.targetId = targetId;
        m.conversationType = type;
        m.setContent(content);
        return m;
    }

    public int getMessageId() { return messageId; }

    public void setMessageId(int id) { messageId = id; }

    public Conversation.ConversationType getConversationType() { return conversationType; }

    public void setConversationType(Conversation.ConversationType type) { conversationType = type; }

    public String getTargetId() { return targetId; }

    public void setTargetId(String targetId) { this.targetId = targetId; }

    public String getChannelId() { return channelId; }

    public void setChannelId(String channelId) { this.channelId = channelId; }

    public String getSenderUserId() { return senderUserId; }

    public void setSenderUserId(String id) { senderUserId = id; }

    public MessageDirection getMessageDirection() { return messageDirection; }

    public void setMessageDirection(MessageDirection d) { messageDirection = d; }

    public SentStatus getSentStatus() { return sentStatus; }

    public void setSentStatus(SentStatus s) { sentStatus = s; }

    public ReceivedStatus getReceivedStatus() { return receivedStatus; }

    public void setReceivedStatus(ReceivedStatus s) { receivedStatus = s; }

    public long getSentTime() { return sentTime; }

    public void setSentTime(long t) { sentTime = t; }

    public long getReceivedTime() { return receivedTime; }

    public void setReceivedTime(long t) { receivedTime = t; }

    public String getObjectName() { return objectName; }

    public void setObjectName(String name) { objectName = name; }

    public MessageContent getContent() { return content; }

    /** Also takes the object name from the content's {@link MessageTag}. */
    public void setContent(MessageContent c) {
        content = c;
        MessageTag tag = c == null ? null : c.getClass().getAnnotation(MessageTag.class);
        if (tag != null) objectName = tag.value();
    }

    public String getExtra() { return extra; }

    public void setExtra(String extra) { this.extra = extra; }

    public String getUId() { return uId; }

    public void setUId(String uId) { this.uId = uId; }

    /** Whether it came in a sync of messages missed while offline (never, on this device). */
    public boolean isOffline() { return offline; }

    public boolean isCanIncludeExpansion() { return canIncludeExpansion; }

    public void setCanIncludeExpansion(boolean b) { canIncludeExpansion = b; }

    public HashMap<String, String> getExpansion() { return expansion; }

    public void setExpansion(HashMap<String, String> expansion) { this.expansion = expansion; }

    public MessageConfig getMessageConfig() { return messageConfig; }

    public void setMessageConfig(io.rong.imlib.model.MessageConfig c) {
        messageConfig = c == null || c instanceof MessageConfig ? (MessageConfig) c : new MessageConfig(c.isDisableNotification());
    }

    @Override
    public int describeContents() { return 0; }

    /** Only the message's place and id travel in a parcel; the client's store holds the rest. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(messageId);
        dest.writeString(targetId);
        dest.writeString(conversationType == null ? null : conversationType.name());
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        public Message createFromParcel(Parcel in) {
            int id = in.readInt();
            Message stored = io.rong.imlib.RongIMClient.getInstance().findMessage(id);
            if (stored != null) return stored;
            Message m = new Message();
            m.messageId = id;
            m.targetId = in.readString();
            String type = in.readString();
            m.conversationType = type == null ? null : Conversation.ConversationType.valueOf(type);
            return m;
        }

        public Message[] newArray(int size) { return new Message[size]; }
    };
}
