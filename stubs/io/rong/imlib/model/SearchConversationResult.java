// Stand-in for RongCloud IMLib's SearchConversationResult: a conversation and how many of its messages matched.
// In a parcel it travels as the conversation's place; the client's store gives it back.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.RongIMClient;

public class SearchConversationResult implements Parcelable {
    private final Conversation conversation;
    private final int matchCount;

    public SearchConversationResult(Conversation conversation, int matchCount) {
        this.conversation = conversation;
        this.matchCount = matchCount;
    }

    public Conversation getConversation() { return conversation; }

    public int getMatchCount() { return matchCount; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(conversation.getConversationType().name());
        dest.writeString(conversation.getTargetId());
        dest.writeInt(matchCount);
    }

    public static final Creator<SearchConversationResult> CREATOR = new Creator<SearchConversationResult>() {
        public SearchConversationResult createFromParcel(Parcel in) {
            Conversation.ConversationType type = Conversation.ConversationType.valueOf(in.readString());
            String targetId = in.readString();
            Conversation c = RongIMClient.getInstance().conversation(type, targetId, false);
            return new SearchConversationResult(c != null ? c : Conversation.obtain(type, targetId, null), in.readInt());
        }

        public SearchConversationResult[] newArray(int size) { return new SearchConversationResult[size]; }
    };
}
