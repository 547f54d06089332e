/*
 * Sends recent chat history to an AI service after the user sends a private message to a target
 * that AIProxyManager marks as AI. onMessageSent checks the message with isAiTarget and then calls
 * requestHistoryReply and sendHistoryToAi. sendHistoryToAi loads up to 50 stored messages and
 * converts them with toReplyHistory. It then passes the last 10 entries as JSON to doAISend.
 * doAISend waits the delay configured for that target and then calls callAiApi on an IO thread. A
 * single shared instance is reached through getInstance.
 */
package com.syravio.im;

import com.syravio.im.message.JYLinkMessage;
import com.syravio.im.message.StartChatMessage;
import com.syravio.module.common.ShareLinkTo;
import com.syravio.module.ronyun.AIProxyInfoTo;
import com.syravio.module.ronyun.AIReplyHistoryMsgTo;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.common.JsonUtils;
import app.common.ShareLinkRouter;

import io.reactivex.rxjava3.core.Observable;

import timber.log.Timber;

import app.api.RongYunApi;
import app.api.ApiClient;
import app.punch.UserSession;

public class AiAutoReplyManager {

    /**
     * callAiApi uses this service with a blocking execute(), so it is only called from the
     * IO-scheduled chain in doAISend.
     */
    public final RongYunApi api = ApiClient.createService(RongYunApi.class);

    public static abstract class InstanceHolder {

        /**
         * Created on the first getInstance call, when the holder class is loaded.
         */
        public static AiAutoReplyManager instance = new AiAutoReplyManager();
    }
    public static AiAutoReplyManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Only targetId is used, because sendHistoryToAi rebuilds the history from the stored
     * conversation.
     */
    public final void requestHistoryReply(final String targetId, AIReplyHistoryMsgTo replyHistoryTo) {
        sendHistoryToAi(targetId);
    }

    public final void doAISend(String targetId, String replyJson) {
        // The delay is in seconds and is also the emitted value. For example, 3 makes callAiApi
        // run about 3 s later, and the success handler then logs 3. An IOException from callAiApi
        // goes to the error consumer and is only logged.
        int delayTime = AIProxyManager.getInstance().getDelayTime(targetId);
        Observable.just(delayTime)
                .delay(delayTime, TimeUnit.SECONDS, io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .map(integer -> callAiApi(targetId, replyJson, integer))
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(integer -> Timber.i("doAISend success, delayTime: %d", integer),
                        throwable -> Timber.e(throwable, "doAISend error"));
    }

    /**
     * 使用融云接口获取到最新消息来向ai发送历史记录
     */
    public final void sendHistoryToAi(String targetId) {
        // Per the comment above, -1 with a count of 50 asks for the 50 most recent private
        // messages of this conversation.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, -1, 50, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                // With no stored messages, no request is sent.
                if (messages == null || messages.isEmpty()) {
                    return;
                }
                List<AIReplyHistoryMsgTo> historys = new ArrayList<>();
                for (Message message : messages) {
                    // Content types that toReplyHistory does not handle come back as null and are
                    // dropped, so the list may be shorter than the fetched messages.
                    AIReplyHistoryMsgTo replyHistory = toReplyHistory(message);
                    if (replyHistory != null) {
                        historys.add(replyHistory);
                    }
                }

                //反转顺序
                Collections.reverse(historys);

                //只保留最后10条
                if (historys.size() > 10) {
                    // The trim runs after the reversal, so the kept entries are the tail of the
                    // reversed list. For example, 14 entries become subList(4, 14).
                    historys = historys.subList(historys.size() - 10, historys.size());
                }

                String json = JsonUtils.toJson(historys);

                // The delayed send is scheduled from inside this SDK callback.
                doAISend(targetId, json);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // On a fetch failure nothing is sent to the AI, and the error is only logged.
                Timber.e("getHistoryMessages onError：%s", errorCode.code);
            }
        });
    }

    /**
     * Returns true only for a non-null private-chat message sent by the current user whose target
     * AIProxyManager reports as AI. Incoming messages and group messages return false.
     */
    public final boolean isAiTarget(Message message) {
        if (message == null) {
            return false;
        }

        if (message.getConversationType() != Conversation.ConversationType.PRIVATE) {
            return false;
        }

        // 只有自己发送才需要认定为ai自动发送拿回复
        if (message.getMessageDirection() != Message.MessageDirection.SEND) {
            return false;
        }

        //获取的是对方的id
        String targetId = message.getTargetId();

        if (!AIProxyManager.getInstance().isTargetAi(targetId)) {
            return false;
        }

        return true;
    }

    /**
     * When no proxy info exists for the target, the defaults are used: logintype "per", a null
     * company id and an empty jobs id. The response body is not read, and the integer argument is
     * passed straight through for the logging in doAISend.
     */
    public final Integer callAiApi(final String targetId, String replyJson, Integer integer) throws IOException {
        String userId = UserSession.getInstance().getUserId();
        AIProxyInfoTo proxyInfo = AIProxyManager.getInstance().getProxyInfo(targetId);
        String logintype = "per";
        String compId = null;
        String no = "";
        if (proxyInfo != null) {
            logintype = proxyInfo.getLogintype();
            compId = proxyInfo.getData();
            no = proxyInfo.getJobs_id();
        }
        // Blocks until the HTTP call completes. A network failure surfaces as the declared
        // IOException.
        api.sendAiMessage(userId, targetId, replyJson, compId, logintype, no, "").execute();
        return integer;
    }

    /**
     * 消息已经发送完毕，
     * 若是发送给AI的，则将最近聊天记录通过接口发送给AI
     */
    public void onMessageSent(Message message) {
        // Messages not sent to an AI target are ignored.
        if (!isAiTarget(message)) {
            return;
        }
        AIReplyHistoryMsgTo historyMsgTo = toReplyHistory(message);

        // isAiTarget already required SEND direction, so this always resolves to getTargetId,
        // which is the peer's id.
        String targetId = message.getMessageDirection() == Message.MessageDirection.RECEIVE ? message.getSenderUserId() : message.getTargetId();

        requestHistoryReply(targetId, historyMsgTo);
    }

    /**
     * Maps one message to a history entry. Receive is 0 for incoming and 1 for outgoing. The text
     * is the message body for TextMessage, the title for StartChatMessage, or the jobname query
     * value for a job-share link. Every other content, and any link that does not parse or is not
     * of type JYWeb_Job, yields null.
     */
    public final AIReplyHistoryMsgTo toReplyHistory(Message message) {
        if (message == null) {
            return null;
        }

        MessageContent content = message.getContent();
        if (content instanceof TextMessage) {
            AIReplyHistoryMsgTo historyMsgTo = new AIReplyHistoryMsgTo();
            historyMsgTo.setTxt(((TextMessage) content).getContent());
            historyMsgTo.setReceive(message.getMessageDirection() == Message.MessageDirection.RECEIVE ? 0 : 1);
            return historyMsgTo;
        } else if (content instanceof StartChatMessage) {
            AIReplyHistoryMsgTo historyMsgTo = new AIReplyHistoryMsgTo();
            historyMsgTo.setTxt(((StartChatMessage) content).getTitle());
            historyMsgTo.setReceive(message.getMessageDirection() == Message.MessageDirection.RECEIVE ? 0 : 1);
            return historyMsgTo;
        } else if (content instanceof JYLinkMessage) {
            //链接消息
            JYLinkMessage linkMessage = (JYLinkMessage) content;
            // A URL the router cannot parse gives no entry.
            ShareLinkTo to = ShareLinkRouter.parseLink(linkMessage.getUrl());
            if (to == null) {
                return null;
            }

            //只有职位分享才需要给ai发送历史记录
            if (!Objects.equals(to.getType(), "JYWeb_Job")) {
                return null;
            }

            // The job name is read from the query string of the link's first parameter.
            String jobName = ShareLinkRouter.getQueryValue(ShareLinkRouter.parseUri(to.getParam1()), "jobname");
            AIReplyHistoryMsgTo history = new AIReplyHistoryMsgTo();
            history.setTxt(jobName);
            history.setReceive(message.getMessageDirection() == Message.MessageDirection.RECEIVE ? 0 : 1);
            return history;
        }

        return null;
    }
}
