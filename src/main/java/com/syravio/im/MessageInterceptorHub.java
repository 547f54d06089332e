/*
 * Installs one IMCenter message interceptor that passes each hook to the registered interceptors
 * in insertion order and stops at the first one returning true. When no interceptor consumes the
 * event, the hub adds its own steps. Before sending, it flags previewable messages as allowing
 * expansion. After sending, it asks the server for an image risk check and stores any tip as a
 * "risk_tip" expansion. When an outgoing image is inserted in SENDING state, it first runs the
 * image through QrCodeBlurHelper and returns the resulting message through the SDK callback.
 * Nothing takes effect until registerInterceptor is called.
 */
package com.syravio.im;

import android.net.Uri;
import android.text.TextUtils;

import com.syravio.module.ronyun.ImageCheckResultTo;

import io.rong.imkit.IMCenter;
import io.rong.imkit.MessageInterceptor;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.common.QrCodeBlurHelper;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import app.api.ApiClient;
import app.api.RongYunApi;

/**
 * 融云消息拦截
 */
public class MessageInterceptorHub {

    //region 变量
    public List<MessageInterceptor> interceptors = new CopyOnWriteArrayList<>();

    /**
     * Used asynchronously by checkImageRisk.
     */
    public final RongYunApi api = ApiClient.createService(RongYunApi.class);
    //endregion

    //region 单例模式，保证全局只有一个实例
    public static abstract class InstanceHolder {
        public static MessageInterceptorHub instance = new MessageInterceptorHub();
    }

    public static MessageInterceptorHub getInstance() {
        return InstanceHolder.instance;
    }
    //endregion

    //region 添加消息拦截到列表
    /**
     * 添加消息拦截到列表中，按照添加的顺序执行
     * 当任何一个拦截器返回true，都会终止分发
     * Hub内拦截若返回true也会终止分发
     */
    public void addInterceptor(MessageInterceptor interceptor) {
        // Null is ignored. The same interceptor can be added twice and then runs twice per event.
        if (interceptor == null) {
            return;
        }
        interceptors.add(interceptor);
    }

    public void removeInterceptor(MessageInterceptor interceptor) {
        if (interceptor == null) {
            return;
        }
        // Removes only the first matching entry.
        interceptors.remove(interceptor);
    }
    //endregion

    //region 注册融云库的消息中断函数
    public void registerInterceptor() {
        // Replaces whatever interceptor IMCenter held before. Each hook reads the shared
        // interceptors list at dispatch time.
        IMCenter.getInstance().setMessageInterceptor(new MessageInterceptor() {

            @Override
            public boolean interceptOnInsertIncomingMessage(Conversation.ConversationType conversationType, String targetId, String senderId, Message.ReceivedStatus status, MessageContent messageContent, long sentTime) {
                // The copy-on-write iterator walks a snapshot, so adding or removing interceptors
                // during dispatch does not affect the current loop.
                for (MessageInterceptor interceptor : interceptors) {
                    if (interceptor.interceptOnInsertIncomingMessage(conversationType, targetId, senderId, status, messageContent, sentTime)) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public boolean interceptOnInsertOutgoingMessage(Conversation.ConversationType conversationType, String targetId, Message.SentStatus sentStatus, MessageContent messageContent, long sentTime) {
                for (MessageInterceptor interceptor : interceptors) {
                    if (interceptor.interceptOnInsertOutgoingMessage(conversationType, targetId, sentStatus, messageContent, sentTime)) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public boolean interceptOnSendMessage(Message message) {
                for (MessageInterceptor interceptor : interceptors) {
                    if (interceptor.interceptOnSendMessage(message)) {
                        return true;
                    }
                }
                // The flag is set here, before sending, because checkImageRisk later skips any
                // message without it.
                if (RiskTipHelper.isPreviewableMessage(message)) {
                    message.setCanIncludeExpansion(true);
                }
                return false;
            }

            @Override
            public boolean interceptOnSentMessage(Message message) {
                for (MessageInterceptor interceptor : interceptors) {
                    if (interceptor.interceptOnSentMessage(message)) {
                        return true;
                    }
                }
                // Runs only when no interceptor consumed the event. The check is asynchronous, so
                // the hook returns false right away.
                checkImageRisk(message);
                return false;
            }

            @Override
            public boolean interceptReceivedMessage(Message message, int left, boolean hasPackage, boolean offline) {
                for (MessageInterceptor interceptor : interceptors) {
                    if (interceptor.interceptReceivedMessage(message, left, hasPackage, offline)) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public boolean interceptOnInsertOutgoingMessage(Conversation.ConversationType conversationType, String targetId, Message.SentStatus sentStatus, MessageContent messageContent, long sentTime, RongIMClient.ResultCallback<Message> callback) {
                for (MessageInterceptor interceptor : interceptors) {
                    if (interceptor.interceptOnInsertOutgoingMessage(conversationType, targetId, sentStatus, messageContent, sentTime, callback)) {
                        return true;
                    }
                }
                // Only images still being sent, with a callback to deliver the result, are
                // diverted. Returning true stops the default insert, and the message reaches the
                // caller through uploadImageThenSend's callback.
                if (sentStatus == Message.SentStatus.SENDING && messageContent instanceof ImageMessage && callback != null) {
                    uploadImageThenSend(conversationType, targetId, (ImageMessage) messageContent, callback);
                    return true;
                }
                // Every other case falls back to the interface's default behaviour.
                return MessageInterceptor.super.interceptOnInsertOutgoingMessage(conversationType, targetId, sentStatus, messageContent, sentTime, callback);
            }
        });
    }
    //endregion

    //region 用异步的方式发送图片消息
    public final void uploadImageThenSend(Conversation.ConversationType conversationType, String targetId, ImageMessage imageMessage, RongIMClient.ResultCallback callback) {
        // Scans the local image. onResult may supply a replacement image path, and onFail means
        // the original is used.
        QrCodeBlurHelper.getInstance().loadAndScan(imageMessage.getLocalUri(), new QrCodeBlurHelper.ScanCallback() {
            @Override
            public void onResult(String imgPath) {
                ImageMessage newImageMessage = imageMessage;
                // An empty result path keeps the original image message.
                if (!TextUtils.isEmpty(imgPath)) {
                    Uri imgUri;
                    if (imgPath.startsWith("content://") ||
                            imgPath.startsWith("file://")) {
                        imgUri = Uri.parse(imgPath);
                    } else {
                        imgUri = Uri.parse("file://" + imgPath);
                    }
                    // The same URI serves as both thumbnail and local URI, and the original
                    // full-image flag is kept.
                    newImageMessage = ImageMessage.obtain(imgUri, imgUri, imageMessage.isFull());
                }
                Message newMessage = Message.obtain(targetId, conversationType, newImageMessage);
                if (callback != null) {
                    callback.onSuccess(newMessage);
                }
            }

            @Override
            public void onFail() {
                // A failed scan still delivers the unmodified image, so the send goes on.
                Message newMessage = Message.obtain(targetId, conversationType, imageMessage);
                if (callback != null) {
                    callback.onSuccess(newMessage);
                }
            }
        });
    }
    //endregion

    //region 检查是否有风险
    public final void checkImageRisk(Message message) {
        // Skips missing content, non-previewable messages, messages not flagged at send time, and
        // content without a resolvable media URL.
        if (message == null || message.getContent() == null) {
            return;
        }
        if (!RiskTipHelper.isPreviewableMessage(message)) {
            return;
        }
        if (!message.isCanIncludeExpansion()) {
            return;
        }
        String imageUrl = RiskTipHelper.resolveMediaUrl(message.getContent());
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        api.checkImageAlert(message.getSenderUserId(), message.getTargetId(), imageUrl)
                .enqueue(new Callback<ImageCheckResultTo>() {
                    @Override
                    public void onFailure(Call<ImageCheckResultTo> call, Throwable t) {
                    }

                    @Override
                    public void onResponse(Call<ImageCheckResultTo> call, Response<ImageCheckResultTo> response) {
                        // No tip is stored when the body is missing, unsuccessful or carries empty
                        // text.
                        if (response.body() == null
                                || !response.body().isSuccess()
                                || TextUtils.isEmpty(response.body().getIs_txt())) {
                            return;
                        }
                        // Merges into any existing expansion map so other keys are kept.
                        Map<String, String> expansion = message.getExpansion() == null
                                ? new HashMap<>()
                                : message.getExpansion();
                        expansion.put("risk_tip", response.body().getIs_txt());
                        message.setExpansion((HashMap<String, String>) expansion);
                        // Pushes the updated expansion to the server with a null callback, so the
                        // outcome is not observed.
                        RongIMClient.getInstance().updateMessageExpansion(expansion, message.getUId(), null);
                    }
                });
    }
    //endregion
}
