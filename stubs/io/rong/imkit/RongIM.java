// Stand-in for RongCloud IMKit's RongIM: the kit's facade over IMCenter, the client and the user-info cache.
package io.rong.imkit;

import android.content.Context;
import android.os.Bundle;

import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.manager.AudioRecordManager;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface GroupUserInfoProvider {
        GroupUserInfo getGroupUserInfo(String groupId, String userId);
    }

    private static final RongIM INSTANCE = new RongIM();

    public static RongIM getInstance() { return INSTANCE; }

    /** The app key would name the app to the IM server; the local client needs none. */
    public static void init(Context context, String appKey, boolean enablePush) { IMCenter.init(context); }

    public static void registerMessageTemplate(BaseMessageItemProvider<?> provider) {
        RongConfigCenter.conversationConfig().addMessageProvider(provider);
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setProviders(provider, null, null);
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        RongUserInfoManager.getInstance().setProviders(null, provider, null);
    }

    public static void setGroupUserInfoProvider(GroupUserInfoProvider provider, boolean isCacheGroupUserInfo) {
        RongUserInfoManager.getInstance().setProviders(null, null, provider);
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        RongConfigCenter.conversationListConfig().setBehaviorListener(listener);
    }

    public String getCurrentUserId() { return RongIMClient.getInstance().getCurrentUserId(); }

    public void logout() { RongIMClient.getInstance().logout(); }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, Bundle bundle) {
        RouteUtils.routeToConversationActivity(context, type, targetId, bundle);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        startConversation(context, type, targetId, bundle);
    }

    /** Opens the chat at the first message sent at or after fixedMsgSentTime. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title, long fixedMsgSentTime) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putLong(RouteUtils.INDEX_MESSAGE_TIME, fixedMsgSentTime);
        startConversation(context, type, targetId, bundle);
    }

    public void startGroupChat(Context context, String groupId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, groupId, title);
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        IMCenter.getInstance().sendMessage(message, pushContent, pushData, callback);
    }

    public void sendLocationMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        IMCenter.getInstance().sendMessage(message, pushContent, pushData, callback);
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderId, Message.ReceivedStatus receivedStatus, MessageContent content, RongIMClient.ResultCallback<Message> callback) {
        IMCenter.getInstance().insertIncomingMessage(type, targetId, senderId, receivedStatus, content, System.currentTimeMillis(), callback);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        IMCenter.getInstance().cleanHistoryMessages(type, targetId, 0, false, null);
        if (callback != null) callback.onSuccess(true);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId, Conversation.ConversationNotificationStatus status, RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation c = RongIMClient.getInstance().conversation(type, targetId, true);
        c.setNotificationStatus(status);
        if (callback != null) callback.onSuccess(status);
        IMCenter.getInstance().notifyConversationStatus(c);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, boolean needCreate, RongIMClient.ResultCallback<Boolean> callback) {
        Conversation c = RongIMClient.getInstance().conversation(type, targetId, needCreate);
        if (c != null) c.setTop(isTop);
        if (callback != null) callback.onSuccess(c != null);
        if (c != null) IMCenter.getInstance().notifyConversationStatus(c);
    }

    public void refreshUserInfoCache(UserInfo info) { RongUserInfoManager.getInstance().refreshUserInfoCache(info); }

    public void refreshGroupInfoCache(Group group) { RongUserInfoManager.getInstance().refreshGroupInfoCache(group); }

    public void refreshGroupUserInfoCache(GroupUserInfo info) { RongUserInfoManager.getInstance().refreshGroupUserInfoCache(info); }

    // Kit display options: the stand-in's chat screen always shows the new-message and unread marks,
    // attaches the sender's info and records voice in one quality, so these only take the setting.

    public void enableNewComingMessageIcon(boolean enable) {
    }

    public void enableUnreadMessageIcon(boolean enable) {
    }

    public void setMessageAttachedUserInfo(boolean attach) {
    }

    public void setReadReceiptConversationTypeList(Conversation.ConversationType... types) {
    }

    public void setVoiceMessageType(IMCenter.VoiceMessageType type) {
    }

    public void setSamplingRate(AudioRecordManager.SamplingRate rate) {
    }
}
