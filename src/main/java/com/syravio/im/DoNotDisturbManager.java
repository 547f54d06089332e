/*
 * Tracks which private and group conversations are in do-not-disturb mode, as a list of keys
 * formed as targetId + "-" + conversation type name. loadBlockedConversations fills the list from
 * the SDK. The status listener registered in the constructor then adds or removes keys as the user
 * changes settings. isDndMessage and isDndConversation answer by building the same key and
 * checking membership. The copy-on-write list lets SDK callbacks and callers read and write it
 * without extra locking.
 */
package com.syravio.im;

import android.text.TextUtils;

import io.rong.imkit.IMCenter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationStatus;
import io.rong.imlib.model.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 消息免打扰管理类, 会话的免打扰和群组的免打扰都放在这里统一管理。
 */
public class DoNotDisturbManager {
    //region 变量
    // 免打扰的会话
    public CopyOnWriteArrayList<String> dndConversations = new CopyOnWriteArrayList<>();
    //endregion

    //region 单例模式，保证全局只有一个实例
    public static abstract class InstanceHolder {

        /**
         * Constructing the instance registers the status listener, so the first getInstance call
         * hooks into IMCenter.
         */
        public static DoNotDisturbManager instance = new DoNotDisturbManager();

    }

    public static DoNotDisturbManager getInstance() {
        return InstanceHolder.instance;
    }
    //endregion

    //region 构造函数注册会话状态变化监听
    public DoNotDisturbManager() {
        // Registered once per instance; nothing here unregisters it.
        IMCenter.getInstance().addConversationStatusListener(this::onConversationStatusChanged);
    }
    //endregion

    //region 清除所有免打扰的会话
    public void clear() {
        dndConversations.clear();
    }
    //endregion

    //region 是否是免打扰会话的消息
    public boolean isDndMessage(Message message) {
        if (message == null) {
            return false;
        }
        // The key must be built exactly as it is when adding, with the target id, a hyphen and the
        // type name. Otherwise lookups never match.
        return dndConversations.contains(message.getTargetId() + "-" + message.getConversationType().getName());
    }
    //endregion

    //region 是否有这个会话在免打扰的会话中
    public boolean isDndConversation(String targetId, Conversation.ConversationType conversationType) {
        // An empty target id or a null type is treated as not muted.
        if (!TextUtils.isEmpty(targetId) && conversationType != null) {
            return dndConversations.contains(targetId + "-" + conversationType.getName());
        }
        return false;
    }
    //endregion

    //region 监听会话状态变化，以添加或移除会话免打扰
    /**
     * 会话状态变化监听，以添加或移除会话免打扰
     */
    public final void onConversationStatusChanged(ConversationStatus[] conversationStatuses) {
        if (conversationStatuses != null) {
            for (ConversationStatus conversationStatus : conversationStatuses) {
                Conversation.ConversationType conversationType = conversationStatus.getConversationType();
                String targetId = conversationStatus.getTargetId();
                // Only DO_NOT_DISTURB adds a key, and any other status removes it. addIfAbsent
                // keeps each key unique, so a single remove fully unmutes.
                if (conversationStatus.getNotifyStatus() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                    dndConversations.addIfAbsent(targetId + "-" + conversationType.getName());
                } else {
                    dndConversations.remove(targetId + "-" + conversationType.getName());
                }
            }
        }
    }
    //endregion

    //region 加载免打扰会话
    public void loadBlockedConversations() {
        // The list is cleared synchronously before the asynchronous fetch. Until onSuccess runs,
        // every query returns false.
        dndConversations.clear();
        RongIMClient.getInstance().getBlockedConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (conversations != null && conversations.size() > 0) {
                    for (Conversation conversation : conversations) {
                        // Only private and group conversations are requested, matching the type
                        // filter passed below.
                        dndConversations.addIfAbsent(conversation.getTargetId() + "-" + conversation.getConversationType().getName());
                    }
                }
            }

            // On failure the list stays empty, so no conversation is reported as muted.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP);
    }
    //endregion
}
