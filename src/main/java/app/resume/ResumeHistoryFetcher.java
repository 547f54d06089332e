/*
 * Glide data fetcher that answers whether a private conversation has an unread job-seeking resume
 * message. loadData checks the model's target id and fetchHistory queries the chat client's
 * message history, then reports a ChatNewResumeResultTo to Glide's callback, or a failure when the
 * query errors. cancel only sets a flag, which fetchHistory reads before sending the query.
 */
package app.resume;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.syravio.module.ronyun.ChatNewResumeResultTo;
import com.syravio.module.ronyun.ChatNewResumeUrlModel;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;
import java.util.Map;

public class ResumeHistoryFetcher implements DataFetcher<ChatNewResumeResultTo> {
    /**
     * Supplies the conversation target id; assigned once by the constructor.
     */
    public ChatNewResumeUrlModel model;
    /**
     * Set by cancel and read only at the start of fetchHistory, so a query already sent still
     * reports its result.
     */
    public boolean cancelled;

    public ResumeHistoryFetcher(ChatNewResumeUrlModel model) {
        this.model = model;
        this.cancelled = false;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull com.bumptech.glide.load.data.DataFetcher.DataCallback<? super ChatNewResumeResultTo> callback) {
        String targetId = model.getTargetId();
        // A null or empty target id skips the query and reports null data instead of a result
        // object.
        if (TextUtils.isEmpty(targetId)) {
            callback.onDataReady(null);
            return;
        }

        fetchHistory(targetId, callback);
    }


    public final void fetchHistory(String targetId, final com.bumptech.glide.load.data.DataFetcher.DataCallback<? super ChatNewResumeResultTo> callback) {
        if (cancelled) return;

        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        // Only messages with this object name are fetched, so other chat content never affects the
        // badge; at most 10 are requested.
        String objectName = "JY:Single:Resume";

        // The query runs asynchronously; Glide's callback is invoked later from the chat client's
        // result callback, not before this method returns.
        RongIMClient.getInstance().getHistoryMessages(
                conversationType,
                targetId,
                objectName,
                -1,
                10,
                new RongIMClient.ResultCallback<List<Message>>() {

                    @Override
                    public void onSuccess(List<Message> messages) {
                        boolean isShow = false;

                        // The first received message sent within the last 30 days whose expansion
                        // is allowed and has localRed equal to "1" makes the result true; sent
                        // messages never count, whatever their expansion.
                        if (messages != null && !messages.isEmpty()) {
                            for (Message message : messages) {
                                Map<String, String> expansion = message.getExpansion();
                                boolean isShowYellow = message.isCanIncludeExpansion()
                                        && expansion != null && !expansion.isEmpty()
                                        && TextUtils.equals("1", expansion.get("localRed"));

                                // 超过30天也视为已读
                                boolean isTimeOutYellow = (System.currentTimeMillis() - message.getSentTime()) > 30 * 24 * 60 * 60 * 1000L;

                                if (message.getMessageDirection() == Message.MessageDirection.RECEIVE && isShowYellow && !isTimeOutYellow) {
                                    isShow = true;
                                    break;
                                }
                            }

                            // A non-empty list always reports a result, false when no message
                            // matched.
                            callback.onDataReady(new ChatNewResumeResultTo(isShow));
                        } else {

                            // 如果没有历史消息，那么没有求职
                            ChatNewResumeResultTo emptyResult = new ChatNewResumeResultTo(false);
                            callback.onDataReady(emptyResult);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // Any client error becomes a failed load, which the target shows by hiding
                        // the badge.
                        callback.onLoadFailed(new Exception("request error:" + errorCode.getMessage()));
                    }

                }
        );
    }

    /**
     * Nothing to release: the fetcher holds no stream or connection.
     */
    @Override
    public void cleanup() {
    }

    @Override
    public void cancel() {
        this.cancelled = true;
    }

    @NonNull
    @Override
    public Class<ChatNewResumeResultTo> getDataClass() {
        return ChatNewResumeResultTo.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        // REMOTE marks the data as fetched from a remote source rather than from local storage or
        // a cache.
        return DataSource.REMOTE;
    }
}
